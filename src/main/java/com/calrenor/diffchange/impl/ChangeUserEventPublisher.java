/*
 * User variant of the change publisher. It converts each HrUserInfo into a UumUserInfo and labels
 * the payload "user", so every published event carries the converted records and the requested
 * event type.
 */
package com.calrenor.diffchange.impl;

import com.calrenor.diffchange.ChangeEventPublisher;
import com.calrenor.diffchange.EventObject;
import com.calrenor.orguser.service.HrUserInfo;
import com.calrenor.uum.proxy.service.UumUserInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 类说明：用户变更事件发布
 */
@Service("ChangeUserEventPublisher")
public class ChangeUserEventPublisher extends ChangeEventPublisher<HrUserInfo> {
    @Override
    protected EventObject getEventObject(List<HrUserInfo> datas, EventObject.DataEventType eventType) {
        // Keeps the input order; a null datas list throws NullPointerException when stream() is
        // called.
        List<UumUserInfo> dataInfos = datas.stream().map(p -> new UumUserInfo(p)).collect(Collectors.toList());
        return new EventObject<>("user", dataInfos, eventType);
    }

}
