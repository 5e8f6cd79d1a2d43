package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.janus.apps.JanusAppSearchFragment;

/**
 * Holder of the injector for JanusAppSearchFragment: Factory injects it, Factory.Builder is seeded with it.
 */
public interface AppSearchFragmentSubcomponent {

    interface Factory extends AndroidInjector<JanusAppSearchFragment> {

        /**
         * Seeded with the fragment instance, then builds the Factory that injects it.
         */
        abstract class Builder extends AndroidInjector.Builder<JanusAppSearchFragment> {
        }
    }
}
