/*
 * Payload carried by change events: a type label, the kind of change and the list of changed
 * objects. The no-argument constructor starts with an empty list. The other constructors keep the
 * list passed in, and leave eventType null when it is not given.
 */
package com.calrenor.diffchange;

import java.util.ArrayList;
import java.util.List;

public class EventObject<T> {
    private String objectType;

    private DataEventType eventType;

    private List<T> objectList;

    public EventObject() {
        // Ensures getObjectList returns a non-null list on a default-built instance.
        objectList = new ArrayList<>();
    }

    public EventObject(String objectType, List<T> objectList) {
        this.objectType = objectType;
        // Keeps the caller's list reference rather than a copy.
        this.objectList = objectList;
    }

    public EventObject(String objectType, List<T> objectList, DataEventType eventType) {
        this.objectType = objectType;
        this.objectList = objectList;
        this.eventType = eventType;
    }

    public List<T> getObjectList() {
        return objectList;
    }

    public void setObjectList(List<T> objectList) {
        this.objectList = objectList;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public DataEventType getEventType() {
        return eventType;
    }

    public void setEventType(DataEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * 数据变更事件类型
     */
    public enum DataEventType {
        /**
         * 新增
         */
        ADD,
        /**
         * 更新
         */
        UPDATE,
        /**
         * 删除
         */
        DELETE,
    }
}
