/*
 * Same steps as PresentationServiceCallback: onComplete calls markPrepared on the service, then
 * posts a PlaybackReadyEvent for the position given at construction, without calling play(). The
 * post comes after markPrepared, so subscribers see the service already marked.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.Callback;
import com.velnevio.mydefaultpname.presentations.events.PlaybackReadyEvent;

import org.greenrobot.eventbus.EventBus;

final class PresentationServiceStopCallback
    implements Callback
{

    final PresentationPlayerService service;
    final int position;

    PresentationServiceStopCallback(PresentationPlayerService service, int position)
    {
        this.service = service;
        this.position = position;
    }

    @Override
    public final void onComplete()
    {
        PresentationPlayerService.markPrepared(service);
        EventBus.getDefault().post(new PlaybackReadyEvent(position));
    }
}
