/*
 * On completion, calls markPrepared on the service and posts a PlaybackReadyEvent for the stored
 * position. Unlike PresentationPlayCallback it never calls play(), so readiness is reported
 * without starting playback.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.Callback;
import com.velnevio.mydefaultpname.presentations.events.PlaybackReadyEvent;

import org.greenrobot.eventbus.EventBus;

final class PresentationServiceCallback
    implements Callback {

    final PresentationPlayerService service;
    final int position;

    PresentationServiceCallback(PresentationPlayerService service, int position)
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
