// Stands in for the missing framework's event bus com.calrenor.kduck.event.EventPublisher (in-process delivery only).
package com.calrenor.kduck.event;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * Hands an event to every EventListener bean whose eventCode() equals the event's code, with the
 * data converted to the listener's type parameter (the data may be a JSON string, a map or already
 * of that type). An event nobody listens to is logged.
 */
@Component
public class EventPublisher {

    private static final Logger log = LoggerFactory.getLogger(EventPublisher.class);

    private final ObjectProvider<EventListener<?>> listeners;

    private final ObjectMapper mapper;

    public EventPublisher(ObjectProvider<EventListener<?>> listeners, ObjectMapper objectMapper) {
        this.listeners = listeners;
        this.mapper = objectMapper;
    }

    /**
     * Delivers the event; a listener's exception, or an IllegalArgumentException when the data does
     * not convert to a listener's type, reaches the caller.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void publish(Event event) {
        List<EventListener<?>> matching = listeners.orderedStream()
                .filter(l -> l.eventCode() != null && l.eventCode().equals(event.getEventCode()))
                .collect(Collectors.toList());
        for (EventListener listener : matching) {
            listener.onEvent(convert(event, listener));
        }
        if (matching.isEmpty()) {
            log.info("Event {} has no listener, data: {}", event.getEventCode(), describe(event.getData()));
        }
    }

    private Object convert(Event event, EventListener<?> listener) {
        Object data = event.getData();
        ResolvableType generic = ResolvableType.forClass(ClassUtils.getUserClass(listener))
                .as(EventListener.class).getGeneric(0);
        JavaType type = mapper.getTypeFactory().constructType(generic.resolve() == null ? Object.class : generic.getType());
        if (data == null || type.getRawClass().isInstance(data)) {
            return data;
        }
        try {
            return data instanceof String ? mapper.readValue((String) data, type) : mapper.convertValue(data, type);
        } catch (JsonProcessingException | IllegalArgumentException e) {
            throw new IllegalArgumentException("data of event " + event.getEventCode() + " does not fit "
                    + type.getRawClass().getSimpleName() + ": " + e.getMessage(), e);
        }
    }

    private String describe(Object data) {
        if (data == null || data instanceof String) {
            return (String) data;
        }
        try {
            return mapper.writeValueAsString(data);
        } catch (JsonProcessingException e) {
            return String.valueOf(data);
        }
    }
}
