package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

/**
 * Returns a new app search fragment builder on every call, tied to the given component.
 */
final class AppSearchProvider implements Provider<AppSearchFragmentSubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    AppSearchProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public AppSearchFragmentSubcomponent.Factory.Builder get() {
        // Inner-class creation: each get() returns a new builder bound to this component, never a
        // shared one.
        return component.new AppSearchFragmentBuilder();
    }
}
