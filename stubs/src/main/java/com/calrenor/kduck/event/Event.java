// Stands in for the missing framework class com.calrenor.kduck.event.Event.
package com.calrenor.kduck.event;

/**
 * An event: its code and its data.
 */
public class Event {

    private final String eventCode;

    private final Object data;

    public Event(String eventCode, Object data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public String getEventCode() {
        return eventCode;
    }

    public Object getData() {
        return data;
    }
}
