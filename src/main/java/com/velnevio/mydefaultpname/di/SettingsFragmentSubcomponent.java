package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.janus.settings.JanusSettingsFragment;

/**
 * Holder of the injector for JanusSettingsFragment: Factory injects it, Factory.Builder is seeded with it.
 */
public interface SettingsFragmentSubcomponent {

    /**
     * Left abstract: a subclass inside the component supplies build() and the
     * JanusSettingsFragment it seeds.
     */
    interface Factory extends AndroidInjector<JanusSettingsFragment> {

        abstract class Builder extends AndroidInjector.Builder<JanusSettingsFragment> {
        }
    }
}
