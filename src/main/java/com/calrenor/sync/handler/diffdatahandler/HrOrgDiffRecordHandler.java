/*
 * Forwards organization add, update and delete differences to the org change-event publisher. It
 * does so only while EventSwitchCondition.getEventStatus() returns true. The switch is read again
 * on every call, so a change applies from the next list handled. Nothing is written locally, and
 * the injected publisher is the only state.
 */
package com.calrenor.sync.handler.diffdatahandler;

import com.calrenor.diffchange.ChangeEventPublisher;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.sync.handler.DiffDataInterfaceHandler;
import com.calrenor.sync.handler.EventSwitchCondition;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

@Service("HrOrgDiffRecordHandler")
@Order(3)
public class HrOrgDiffRecordHandler implements DiffDataInterfaceHandler<HrOrgInfo> {

    /**
     * The qualifier picks the org-specific publisher bean, because the user handler injects a
     * publisher of the same raw type under another name.
     */
    @Autowired
    @Qualifier("ChangeOrgEventPublisher")
    private ChangeEventPublisher<HrOrgInfo> changeEventPublisher;

    @Override
    public void addData(List<HrOrgInfo> addData) {
        // 是否记录跨服务事件日志，true表示记录，false表示不记录
        if(EventSwitchCondition.getEventStatus()){
            changeEventPublisher.publishAdd(addData);
        }
    }

    @Override
    public void updateData(List<HrOrgInfo> updateData) {
        if(EventSwitchCondition.getEventStatus()){
            changeEventPublisher.publishUpdate(updateData);
        }
    }

    @Override
    public void deleteData(List<HrOrgInfo> deleteData) {
        // Deletions are published here even though the org store handler ignores them.
        if(EventSwitchCondition.getEventStatus()){
            changeEventPublisher.publishDelete(deleteData);
        }
    }
}
