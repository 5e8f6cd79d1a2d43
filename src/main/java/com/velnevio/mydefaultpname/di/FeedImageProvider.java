/*
 * Returns a new FeedImageActivityBuilder on every get(), created as an inner object of the given
 * component so its subcomponent reads that component's providers.
 */
package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

final class FeedImageProvider implements Provider<FeedImageActivitySubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    FeedImageProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public FeedImageActivitySubcomponent.Factory.Builder get() {
        return component.new FeedImageActivityBuilder();
    }
}
