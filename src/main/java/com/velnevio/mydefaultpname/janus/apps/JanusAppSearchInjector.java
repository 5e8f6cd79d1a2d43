package com.velnevio.mydefaultpname.janus.apps;

import com.velnevio.mydefaultpname.janus.JanusConfigProvider;

/**
 * Sets the injected config provider of the event search screen.
 */
public final class JanusAppSearchInjector {

    private JanusAppSearchInjector() {
    }

    /**
     * Sets the package-private field directly; call this before the fragment reaches
     * onActivityCreated.
     */
    public static void inject(JanusAppSearchFragment fragment, JanusConfigProvider provider) {
        fragment.configProvider = provider;
    }
}
