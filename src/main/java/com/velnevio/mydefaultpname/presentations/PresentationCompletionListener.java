/*
 * Turns a MediaPlayer's end of playback into a PlaybackCompletedEvent on the default EventBus,
 * tagged with the position fixed at construction, so subscribers learn which item finished without
 * holding the player.
 */
package com.velnevio.mydefaultpname.presentations;

import android.media.MediaPlayer;

import com.velnevio.mydefaultpname.presentations.events.PlaybackCompletedEvent;

import org.greenrobot.eventbus.EventBus;

final class PresentationCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final PresentationPlayerService service;
    final int position;

    PresentationCompletionListener(PresentationPlayerService service, int position)
    {
        this.service = service;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        EventBus.getDefault().post(new PlaybackCompletedEvent(position));
    }
}
