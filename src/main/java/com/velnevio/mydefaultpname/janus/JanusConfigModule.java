/*
 * Builds a new JanusConfigProvider on each get call, taking a new local and a new remote source
 * from the given providers each time, so the providers it makes share no sources.
 */
package com.velnevio.mydefaultpname.janus;

import javax.inject.Provider;

/**
 * Serves the Janus config provider over the local and the remote source.
 */
public final class JanusConfigModule {

    private JanusConfigModule() {
    }

    public static Provider<JanusConfigProvider> provideJanusConfig(final Provider<JanusLocalSource> local,
                                                                   final Provider<JanusRemoteSource> remote) {
        return new Provider<JanusConfigProvider>() {
            @Override
            public JanusConfigProvider get() {
                return new JanusConfigProvider(local.get(), remote.get());
            }
        };
    }
}
