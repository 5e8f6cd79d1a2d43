/*
 * Posts a PlaybackCompletedEvent carrying the stored position to the default EventBus when the
 * MediaPlayer reports the end of playback. The event is built the same way as in
 * PresentationCompletionListener, so its content does not reveal which listener sent it.
 */
package com.velnevio.mydefaultpname.presentations;

import android.media.MediaPlayer;

import com.velnevio.mydefaultpname.presentations.events.PlaybackCompletedEvent;

import org.greenrobot.eventbus.EventBus;

final class PresentationStopCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final PresentationPlayerService service;
    final int position;

    PresentationStopCompletionListener(PresentationPlayerService service, int position)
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
