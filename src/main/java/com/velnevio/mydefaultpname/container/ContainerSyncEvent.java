package com.velnevio.mydefaultpname.container;

/**
 * Posted (sticky) by ContainerService after it tried to download an event: success tells whether
 * the event's configuration and data were downloaded and stored.
 */
public class ContainerSyncEvent {

    private final String eventId;
    private final boolean success;

    public ContainerSyncEvent(String eventId, boolean success) {
        this.eventId = eventId;
        this.success = success;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isSuccess() {
        return success;
    }
}
