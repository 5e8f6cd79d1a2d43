package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

/**
 * Returns a new find-events fragment builder on every call, tied to the given component.
 */
final class FindEventsProvider implements Provider<FindEventsFragmentSubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    FindEventsProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public FindEventsFragmentSubcomponent.Factory.Builder get() {
        // Inner-class creation: each get() returns a new builder bound to this component, never a
        // shared one.
        return component.new FindEventsFragmentBuilder();
    }
}
