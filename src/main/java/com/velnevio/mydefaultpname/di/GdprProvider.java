package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

/**
 * Returns a new GDPR activity builder on every call, tied to the given component.
 */
final class GdprProvider implements Provider<GdprActivitySubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    GdprProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public GdprActivitySubcomponent.Factory.Builder get() {
        // Inner-class creation: each get() returns a new builder bound to this component.
        return component.new GdprActivityBuilder();
    }
}
