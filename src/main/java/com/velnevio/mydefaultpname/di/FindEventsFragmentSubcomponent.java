package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.janus.JanusFindEventsFragment;

/**
 * Holder of the injector for JanusFindEventsFragment: Factory injects it, Factory.Builder is seeded with it.
 */
public interface FindEventsFragmentSubcomponent {

    interface Factory extends AndroidInjector<JanusFindEventsFragment> {

        /**
         * Seeded with the fragment instance, then builds the Factory that injects it.
         */
        abstract class Builder extends AndroidInjector.Builder<JanusFindEventsFragment> {
        }
    }
}
