// Stands in for the message bus that brings events from other systems: POST /stub/event/{eventCode}.
package com.calrenor.kduck.stub.web;

import com.calrenor.kduck.event.Event;
import com.calrenor.kduck.event.EventPublisher;
import com.calrenor.kduck.web.json.JsonObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Publishes the JSON body as the data of an event with the given code. Answers success, or the
 * failure code -1 with the message when the body does not fit a listener's type or a listener
 * fails.
 */
@RestController
public class StubEventController {

    private static final Logger log = LoggerFactory.getLogger(StubEventController.class);

    private final EventPublisher eventPublisher;

    public StubEventController(EventPublisher eventPublisher) {
        this.eventPublisher = eventPublisher;
    }

    @PostMapping("/stub/event/{eventCode}")
    public JsonObject publish(@PathVariable("eventCode") String eventCode, @RequestBody String body) {
        try {
            eventPublisher.publish(new Event(eventCode, body));
            return new JsonObject();
        } catch (RuntimeException e) {
            log.warn("Event {} failed", eventCode, e);
            return new JsonObject(null, -1, e.getMessage());
        }
    }
}
