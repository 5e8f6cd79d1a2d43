package com.velnevio.mydefaultpname.janus;

import android.util.Log;

import java.sql.SQLException;

/**
 * Gives the current Janus config from the local store and refreshes that store from the server.
 */
public class JanusConfigProvider {

    private final JanusLocalSource localSource;
    private final JanusRemoteSource remoteSource;

    public JanusConfigProvider(JanusLocalSource localSource, JanusRemoteSource remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    public JanusJson getJanusJson() {
        // Never touches the network; it reads the stored config, which falls back to the bundled
        // default.
        return localSource.getConfig();
    }

    /** Downloads the config and stores it; returns false when nothing was stored. */
    public boolean refresh() {
        JanusJson json = remoteSource.getConfig();
        // A failed download leaves the stored config as it was.
        if (json == null) {
            return false;
        }
        try {
            localSource.save(json);
            return true;
        } catch (SQLException | RuntimeException e) {
            Log.e("JanusConfigProvider", "storing the Janus config failed", e);
            return false;
        }
    }
}
