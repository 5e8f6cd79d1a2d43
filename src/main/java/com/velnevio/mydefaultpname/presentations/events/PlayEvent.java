package com.velnevio.mydefaultpname.presentations.events;

/**
 * Asks the PresentationPlayerService to play the audio at the given uri for slide position.
 */
public final class PlayEvent {

    private final int position;
    private final String audioUri;

    /**
     * Immutable; position is the slide index, and audioUri is passed on exactly as given.
     */
    public PlayEvent(int position, String audioUri) {
        this.position = position;
        this.audioUri = audioUri;
    }

    public int getPosition() {
        return position;
    }

    public String getAudioUri() {
        return audioUri;
    }
}
