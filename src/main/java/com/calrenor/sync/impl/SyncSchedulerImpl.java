/*
 * Runs one full HR sync pass. Organizations are synced first, then persons, each through its
 * handler's inherited paged execution.
 */
package com.calrenor.sync.impl;

import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.sync.SyncScheduler;
import com.calrenor.sync.handler.HrDataInterfaceSyncHandler;
import com.calrenor.sync.params.HrOrgQuery;
import com.calrenor.sync.params.HrUserQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SyncSchedulerImpl implements SyncScheduler {

    @Autowired
    private HrDataInterfaceSyncHandler<HrOrgInfo, HrOrgQuery> hrOrgDataSyncHandler;

    @Autowired
    private HrDataInterfaceSyncHandler<HrUserInfo, HrUserQuery> hrUserDataSyncHandler;

    @Override
    public void execute() {
        // The org sync finishes before the person sync starts. Each run begins with a new query
        // object whose filters are all unset.
        hrOrgDataSyncHandler.executeByPage(new HrOrgQuery());
        hrUserDataSyncHandler.executeByPage(new HrUserQuery());
    }
}
