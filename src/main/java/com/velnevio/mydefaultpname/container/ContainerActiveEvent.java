package com.velnevio.mydefaultpname.container;

/**
 * Posted (sticky) by ContainerService when an event has become the current one, so its home can open.
 */
public class ContainerActiveEvent {

    /**
     * The event id ContainerService was started with, now the current event.
     */
    private final String eventId;

    public ContainerActiveEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
