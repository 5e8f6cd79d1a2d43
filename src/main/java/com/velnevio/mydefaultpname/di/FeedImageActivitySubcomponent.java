package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.feed.FeedImageActivity;

/**
 * Holder of the injector for FeedImageActivity: Factory injects it, Factory.Builder is seeded with it.
 */
public interface FeedImageActivitySubcomponent {

    interface Factory extends AndroidInjector<FeedImageActivity> {

        /**
         * Seeded with the activity instance, then builds the Factory that injects it.
         */
        abstract class Builder extends AndroidInjector.Builder<FeedImageActivity> {
        }
    }
}
