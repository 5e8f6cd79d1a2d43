package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

/**
 * Returns a new settings fragment builder on every call, tied to the given component.
 */
final class SettingsProvider implements Provider<SettingsFragmentSubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    SettingsProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public SettingsFragmentSubcomponent.Factory.Builder get() {
        // The inner-class creation ties the builder to this component instance. A new builder is
        // made on every call and never cached.
        return component.new SettingsFragmentBuilder();
    }
}
