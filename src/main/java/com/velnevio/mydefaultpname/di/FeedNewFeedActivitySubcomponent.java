package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.feed.FeedNewFeedActivity;

/**
 * Holder of the injector for FeedNewFeedActivity: Factory injects it, Factory.Builder is seeded with it.
 */
public interface FeedNewFeedActivitySubcomponent {

    interface Factory extends AndroidInjector<FeedNewFeedActivity> {

        /**
         * Seeded with the activity instance, then builds the Factory that injects it.
         */
        abstract class Builder extends AndroidInjector.Builder<FeedNewFeedActivity> {
        }
    }
}
