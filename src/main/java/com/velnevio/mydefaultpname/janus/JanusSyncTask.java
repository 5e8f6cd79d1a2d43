package com.velnevio.mydefaultpname.janus;

/**
 * Replaces the stored Janus config with the server's; runs on the caller's thread.
 */
public class JanusSyncTask {

    private final JanusConfigProvider provider;

    public JanusSyncTask(JanusConfigProvider provider) {
        this.provider = provider;
    }

    public boolean sync() {
        // Blocks on the network download, so call it off the main thread.
        return provider.refresh();
    }
}
