package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.gdpr.GdprActivity;

/**
 * Holder of the injector for GdprActivity: Factory injects it, Factory.Builder is seeded with it.
 */
public interface GdprActivitySubcomponent {

    interface Factory extends AndroidInjector<GdprActivity> {

        /**
         * Seeded with the activity instance, then builds the Factory that injects it.
         */
        abstract class Builder extends AndroidInjector.Builder<GdprActivity> {
        }
    }
}
