package com.velnevio.mydefaultpname.sync;

import android.content.Context;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * What the sync classes post with: the conference (the current one when none is given), its
 * account and its server URL.
 */
public class SyncDataSource {

    private final Conference conference;

    public SyncDataSource(Context context, Conference conference) {
        this.conference = conference;
    }

    public Conference getConference() {
        // The fallback is read on every call, not fixed at construction. Both getters below return
        // null when there is no conference.
        return conference != null ? conference : Conference.getCurrent();
    }

    public AccountDetails getAccount() {
        Conference conf = getConference();
        return conf != null ? conf.getAccount() : null;
    }

    public String getServerUrl() {
        Conference conf = getConference();
        return conf != null ? conf.getConfig().getServerUrl() : null;
    }
}
