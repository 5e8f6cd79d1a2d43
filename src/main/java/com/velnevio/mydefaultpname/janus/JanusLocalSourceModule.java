package com.velnevio.mydefaultpname.janus;

import android.content.Context;

import javax.inject.Provider;

/**
 * Serves the local store of the Janus config, built from the application context.
 */
public final class JanusLocalSourceModule {

    private JanusLocalSourceModule() {
    }

    public static Provider<JanusLocalSource> provideJanusLocalSource(final Provider<Context> context) {
        return new Provider<JanusLocalSource>() {
            @Override
            public JanusLocalSource get() {
                // Each get() makes a new source, which keeps only the application context of the
                // given one.
                return new JanusLocalSource(context.get());
            }
        };
    }
}
