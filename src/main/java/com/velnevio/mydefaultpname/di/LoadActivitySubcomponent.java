package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.janus.JanusLoadActivity;

/**
 * Holder of the injector for JanusLoadActivity: Factory injects it, Factory.Builder is seeded with it.
 */
public interface LoadActivitySubcomponent {

    /**
     * Left abstract: a subclass inside the component supplies build() and the JanusLoadActivity it
     * seeds.
     */
    interface Factory extends AndroidInjector<JanusLoadActivity> {

        abstract class Builder extends AndroidInjector.Builder<JanusLoadActivity> {
        }
    }
}
