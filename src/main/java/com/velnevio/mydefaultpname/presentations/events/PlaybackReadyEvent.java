package com.velnevio.mydefaultpname.presentations.events;

/**
 * Posted when the audio for slide position is prepared.
 */
public final class PlaybackReadyEvent {

    private final int position;

    /**
     * Immutable; position identifies the slide whose audio is ready to play.
     */
    public PlaybackReadyEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
