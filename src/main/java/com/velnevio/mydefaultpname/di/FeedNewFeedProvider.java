package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

/**
 * Returns a new new-feed activity builder on every call, tied to the given component.
 */
final class FeedNewFeedProvider implements Provider<FeedNewFeedActivitySubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    FeedNewFeedProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public FeedNewFeedActivitySubcomponent.Factory.Builder get() {
        // Inner-class creation: each get() returns a new builder bound to this component, never a
        // shared one.
        return component.new FeedNewFeedActivityBuilder();
    }
}
