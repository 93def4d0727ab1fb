/*
 * Publishes person add and update differences through the user change-event publisher, but only
 * while EventSwitchCondition.getEventStatus() returns true. Person deletions are neither published
 * nor stored. @Order(4) is the highest order value of the four handlers shown.
 */
package com.calrenor.sync.handler.diffdatahandler;

import com.calrenor.diffchange.ChangeEventPublisher;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.sync.handler.DiffDataInterfaceHandler;
import com.calrenor.sync.handler.EventSwitchCondition;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Service;

/**
 * @Description HR人员个人差异记录处理器
 */
@Service("HrUserDiffRecordHandler")
@Order(4)
public class HrUserDiffRecordHandler implements DiffDataInterfaceHandler<HrUserInfo> {

    /**
     * The qualifier selects the user publisher, because an org publisher of the same raw type also
     * exists.
     */
    @Autowired
    @Qualifier("ChangeUserEventPublisher")
    private ChangeEventPublisher<HrUserInfo> changeEventPublisher;

    @Override
    public void addData(List<HrUserInfo> addData) {
        // 是否记录跨服务事件日志，true表示记录，false表示不记录
        if(EventSwitchCondition.getEventStatus()){
            changeEventPublisher.publishAdd(addData);
        }
    }

    @Override
    public void updateData(List<HrUserInfo> updateData) {
        if(EventSwitchCondition.getEventStatus()){
            changeEventPublisher.publishUpdate(updateData);
        }
    }

    /**
     * The body is empty, so person deletions produce no event even when the switch is on. This
     * differs from the org event handler.
     */
    @Override
    public void deleteData(List<HrUserInfo> deleteData) {

    }
}
