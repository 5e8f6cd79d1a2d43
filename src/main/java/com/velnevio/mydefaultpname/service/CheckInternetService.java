/*
 * Runs on the IntentService worker thread once per started intent and stops itself when done;
 * while online it posts nothing.
 */
package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.events.SyncEvent;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Checks the connection once; without one it posts a sticky SyncEvent ("no internet connection").
 */
public class CheckInternetService extends IntentService {

    public CheckInternetService() {
        super("CheckInternetService");
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CheckInternetService.class);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!NetworkUtils.isOnline(this)) {
            // Sticky, so a subscriber that registers later still receives this last SyncEvent.
            EventBus.getDefault().postSticky(new SyncEvent());
        }
    }
}
