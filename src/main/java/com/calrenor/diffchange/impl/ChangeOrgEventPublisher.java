/*
 * Organization variant of the change publisher. It converts each HrOrgInfo into a UumOrgInfo and
 * labels the payload "org", so its events carry the converted records with the requested event
 * type.
 */
package com.calrenor.diffchange.impl;

import com.calrenor.diffchange.ChangeEventPublisher;
import com.calrenor.diffchange.EventObject;
import com.calrenor.orguser.service.HrOrgInfo;
import com.calrenor.uum.proxy.service.UumOrgInfo;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 类说明：机构变更事件发布
 */
@Service("ChangeOrgEventPublisher")
public class ChangeOrgEventPublisher extends ChangeEventPublisher<HrOrgInfo> {
    @Override
    protected EventObject getEventObject(List<HrOrgInfo> datas, EventObject.DataEventType eventType) {
        // Keeps the input order; a null datas list throws NullPointerException when stream() is
        // called.
        List<UumOrgInfo> dataInfos = datas.stream().map(p -> new UumOrgInfo(p)).collect(Collectors.toList());
        return new EventObject<>("org", dataInfos, eventType);
    }

}
