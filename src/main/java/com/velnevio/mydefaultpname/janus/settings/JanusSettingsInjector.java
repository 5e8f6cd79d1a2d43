/*
 * Sets the fragment's package-visible provider field directly, so injection code can fill it from
 * outside the fragment.
 */
package com.velnevio.mydefaultpname.janus.settings;

import com.velnevio.mydefaultpname.janus.JanusConfigProvider;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class JanusSettingsInjector {
    public static void injectProvider(
        final JanusSettingsFragment fragment,
        final JanusConfigProvider provider) {
        fragment.provider = provider;
    }
}
