package com.velnevio.mydefaultpname.presentations.events;

/**
 * Posted when the audio for slide position finished playing.
 */
public final class PlaybackCompletedEvent {

    private final int position;

    /**
     * Immutable; position identifies the slide whose audio has ended.
     */
    public PlaybackCompletedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
