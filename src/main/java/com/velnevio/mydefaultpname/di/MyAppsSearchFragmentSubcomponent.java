package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.janus.apps.JanusMyAppsSearchFragment;

/**
 * Holder of the injector for JanusMyAppsSearchFragment: Factory injects it, Factory.Builder is seeded with it.
 */
public interface MyAppsSearchFragmentSubcomponent {

    /**
     * Left abstract: a subclass inside the component supplies build() and seeds it with the
     * JanusMyAppsSearchFragment.
     */
    interface Factory extends AndroidInjector<JanusMyAppsSearchFragment> {

        abstract class Builder extends AndroidInjector.Builder<JanusMyAppsSearchFragment> {
        }
    }
}
