package com.velnevio.mydefaultpname.di;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

/**
 * Serves the default bus, so injected subscribers receive what services post on EventBus.getDefault().
 */
public final class EventBusModule {

    private EventBusModule() {
    }

    public static Provider<EventBus> provideEventBus() {
        return new Provider<EventBus>() {
            @Override
            public EventBus get() {
                // Always the process-wide default bus and never a new one, so posts from services
                // reach injected subscribers.
                return EventBus.getDefault();
            }
        };
    }
}
