// Stands in for the missing framework interface com.calrenor.kduck.event.EventListener.
package com.calrenor.kduck.event;

/**
 * Receives the events of one code, with the data converted to T.
 */
public interface EventListener<T> {

    String eventCode();

    void onEvent(T eventObject);
}
