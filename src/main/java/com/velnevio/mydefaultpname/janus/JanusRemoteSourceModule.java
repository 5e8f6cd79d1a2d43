package com.velnevio.mydefaultpname.janus;

import android.content.Context;

import javax.inject.Provider;

/**
 * Serves the server source of the Janus config, built from the application context.
 */
public final class JanusRemoteSourceModule {

    private JanusRemoteSourceModule() {
    }

    public static Provider<JanusRemoteSource> provideJanusRemoteSource(final Provider<Context> context) {
        return new Provider<JanusRemoteSource>() {
            @Override
            public JanusRemoteSource get() {
                // Each get() builds a new source from the current context.
                return new JanusRemoteSource(context.get());
            }
        };
    }
}
