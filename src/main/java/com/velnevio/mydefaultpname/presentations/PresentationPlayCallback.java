/*
 * Callback whose onComplete calls markPrepared on the service, starts playback with play(), then
 * posts a PlaybackReadyEvent with the PlayEvent's position, so subscribers hear of readiness only
 * after play() has returned.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.Callback;
import com.velnevio.mydefaultpname.presentations.events.PlayEvent;
import com.velnevio.mydefaultpname.presentations.events.PlaybackReadyEvent;

import org.greenrobot.eventbus.EventBus;

final class PresentationPlayCallback
    implements Callback {

    final PresentationPlayerService service;
    final PlayEvent event;

    PresentationPlayCallback(PresentationPlayerService service, PlayEvent playEvent)
    {
        this.service = service;
        event = playEvent;
    }

    @Override
    public final void onComplete()
    {
        PresentationPlayerService.markPrepared(service);
        service.play();
        EventBus.getDefault().post(new PlaybackReadyEvent(event.getPosition()));
    }
}
