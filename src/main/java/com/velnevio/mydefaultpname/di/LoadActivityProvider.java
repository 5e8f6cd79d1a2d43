/*
 * Returns a new LoadActivityBuilder on every get(), created as an inner object of the given
 * component so its subcomponent reads that component's providers.
 */
package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

final class LoadActivityProvider implements Provider<LoadActivitySubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    LoadActivityProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public LoadActivitySubcomponent.Factory.Builder get() {
        return component.new LoadActivityBuilder();
    }
}
