package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.feed.FeedNewCommentActivity;

/**
 * Holder of the injector for FeedNewCommentActivity: Factory injects it, Factory.Builder is seeded with it.
 */
public interface FeedNewCommentActivitySubcomponent {

    interface Factory extends AndroidInjector<FeedNewCommentActivity> {

        /**
         * Seeded with the activity instance, then builds the Factory that injects it.
         */
        abstract class Builder extends AndroidInjector.Builder<FeedNewCommentActivity> {
        }
    }
}
