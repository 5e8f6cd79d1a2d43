package com.velnevio.mydefaultpname.janus;

/**
 * Sets the injected config provider of the launcher screen.
 */
public final class JanusLoadActivityInjector {

    private JanusLoadActivityInjector() {
    }

    public static void inject(JanusLoadActivity activity, JanusConfigProvider provider) {
        // Sets the field directly; this must run before the activity reads janusJsonSource.
        activity.janusJsonSource = provider;
    }
}
