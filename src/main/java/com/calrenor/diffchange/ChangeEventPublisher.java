/*
 * Turns lists of changed records into events and publishes them. Each publish method picks an
 * event type and calls buildEvents. buildEvents asks the subclass's getEventObject for one payload
 * and wraps that same payload in one event per configured MQ target. Each event then goes to the
 * injected EventPublisher. buildEvent makes a single event without a target and is not used by the
 * publish methods.
 */
package com.calrenor.diffchange;

import com.calrenor.kduck.event.Event;
import com.calrenor.kduck.event.EventPublisher;
import com.calrenor.kduck.service.ValueMap;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * 类说明：事件变更发布基类
 */
public abstract class ChangeEventPublisher<T extends ValueMap> {

    /** 变更事件  */
    String DIFF_CHANGE_EVENT = "diffChangeEvent";

    /**
     * Bound from the boe.mq-target property as an array; each entry yields one event on every
     * publish call.
     */
    @Value("${boe.mq-target}")
    private String[] mqTargets;

    @Autowired
    private EventPublisher eventPublisher;

    /**
     * 构建变更事件
     * @param datas
     * @param eventType
     * @return
     */
    public Event buildEvent(List<T> datas, EventObject.DataEventType eventType) {

        // The event name is the bare prefix with no target suffix.
        return new Event(DIFF_CHANGE_EVENT, getEventObject(datas, eventType));
    }

    /**
     * 构建变更事件
     * @param datas
     * @param eventType
     * @return
     */
    public List<Event> buildEvents(List<T> datas, EventObject.DataEventType eventType) {
        List<Event> events = new ArrayList<>();
        EventObject eventObject = getEventObject(datas, eventType);
        // With an empty target array the list stays empty, and the publish methods send nothing.
        for (String mqTaget: mqTargets) {
            // Example: with targets a and b, the names are diffChangeEvent.a and
            // diffChangeEvent.b, and both carry the same EventObject instance.
            Event event = new Event(String.format("%s.%s", DIFF_CHANGE_EVENT, mqTaget), eventObject);
            events.add(event);
        }
        return events;
    }

    /**
     * 获取事件对象
     * @param datas
     * @param eventType
     * @return
     */
    protected abstract EventObject getEventObject(List<T> datas, EventObject.DataEventType eventType);

    /**
     * 发布新增事件
     */
    public void publishAdd(List<T> addDatas) {
        List<Event> events = buildEvents(addDatas, EventObject.DataEventType.ADD);
        for (Event event: events) {
            eventPublisher.publish(event);
        }

    }

    /**
     * 发布修改事件
     */
    public void publishUpdate(List<T> updateDatas) {
        List<Event> events = buildEvents(updateDatas, EventObject.DataEventType.UPDATE);
        for (Event event: events) {
            eventPublisher.publish(event);
        }
    }

    /**
     * 发布删除事件
     */
    public void publishDelete(List<T> deleteDatas) {
        List<Event> events = buildEvents(deleteDatas, EventObject.DataEventType.DELETE);
        for (Event event: events) {
            eventPublisher.publish(event);
        }
    }
}
