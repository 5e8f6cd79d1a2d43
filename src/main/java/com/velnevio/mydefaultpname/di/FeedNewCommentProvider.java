/*
 * Returns a new FeedNewCommentActivityBuilder on every get(), created as an inner object of the
 * given component so its subcomponent reads that component's providers.
 */
package com.velnevio.mydefaultpname.di;

import javax.inject.Provider;

final class FeedNewCommentProvider implements Provider<FeedNewCommentActivitySubcomponent.Factory.Builder> {
    final AppComponentImpl component;

    FeedNewCommentProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public FeedNewCommentActivitySubcomponent.Factory.Builder get() {
        return component.new FeedNewCommentActivityBuilder();
    }
}
