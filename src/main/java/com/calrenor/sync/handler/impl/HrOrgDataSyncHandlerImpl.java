/*
 * Supplies the organization-specific pieces that the inherited HrDataInterfaceSyncHandler logic
 * needs. These are: fetching remote orgs for a query, loading the stored orgs for a set of
 * identity values, naming the identity field, and comparing a fetched record with a stored one.
 * The scheduler starts all of this through the inherited executeByPage.
 */
package com.calrenor.sync.handler.impl;

import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.orguser.service.OrgInfoService;
import com.calrenor.sync.handler.HrDataComparator;
import com.calrenor.sync.handler.HrDataInterfaceSyncHandler;
import com.calrenor.sync.params.HrOrgQuery;
import com.calrenor.sync.remote.RemoteUserService;
import com.calrenor.sync.results.FetchList;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("hrOrgDataSyncHandler")
public class HrOrgDataSyncHandlerImpl extends HrDataInterfaceSyncHandler<HrOrgInfo, HrOrgQuery> {

    @Autowired
    private RemoteUserService remoteUserService;

    @Autowired
    private OrgInfoService orgInfoService;

    /**
     * 获取接口对象类型
     */
    @Override
    protected String getObjectType() {
        // Yields "HrOrgInfo", the simple class name, so the type key follows any rename of the
        // class.
        return HrOrgInfo.class.getSimpleName();
    }

    @Override
    public FetchList<HrOrgInfo> getFetchList(HrOrgQuery orgQuery) {
        return remoteUserService.getHrOrg(orgQuery);
    }

    @Override
    public List<HrOrgInfo> getOriginList(String[] dataIds) {
        // Takes an array of identity values and returns the locally stored organizations for them
        // through the org service.
        return orgInfoService.listHrOrgInfos(dataIds);
    }

    /**
     * orgCode是远程源数据与本地存库数据的唯一标识
     */
    @Override
    public String dataIdentify() {
        return "orgCode";
    }

    @Override
    public HrOrgInfo dataCompare(HrOrgInfo fetchData, HrOrgInfo originData) {
        // The names after HrOrgInfo::new are excluded from the comparison. They include the local
        // orgId, the timestamp fields, dataPath and djPolity, so a change only in these fields is
        // not treated as a difference.
        return HrDataComparator.compare(fetchData, originData, HrOrgInfo::new, "orgId","createTime","lastModifyDate","operateTime", "dataPath", "djPolity");
    }
}
