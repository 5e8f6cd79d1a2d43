package com.velnevio.mydefaultpname.events;

/**
 * Posted when a channel's download failed or could not run (offline).
 */
public class DownloadFailedEvent {

    private final int channel;

    /**
     * The channel is stored as given, and no value is checked or rejected here.
     */
    public DownloadFailedEvent(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }
}
