package com.velnevio.mydefaultpname.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.events.SyncEvent;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * On a connectivity change that leaves no connection, posts a sticky SyncEvent.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isOnline(context)) {
            // Sticky, so a subscriber that registers later still receives the last SyncEvent.
            EventBus.getDefault().postSticky(new SyncEvent());
        }
    }
}
