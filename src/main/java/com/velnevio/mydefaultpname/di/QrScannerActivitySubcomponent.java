package com.velnevio.mydefaultpname.di;

import dagger.android.AndroidInjector;

import com.velnevio.mydefaultpname.janus.JanusQrScannerActivity;

/**
 * Holder of the injector for JanusQrScannerActivity: Factory injects it, Factory.Builder is seeded with it.
 */
public interface QrScannerActivitySubcomponent {

    /**
     * Left abstract: a subclass inside the component supplies build() and the
     * JanusQrScannerActivity it seeds.
     */
    interface Factory extends AndroidInjector<JanusQrScannerActivity> {

        abstract class Builder extends AndroidInjector.Builder<JanusQrScannerActivity> {
        }
    }
}
