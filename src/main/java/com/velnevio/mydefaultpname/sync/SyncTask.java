package com.velnevio.mydefaultpname.sync;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * Tells whether a server sync of a conference can run: it needs the conference, a signed-in
 * account (id and key) and the server URL.
 */
public class SyncTask {

    private final Conference conference;
    private final SyncDataSource dataSource;

    public SyncTask(Conference conference, SyncDataSource dataSource) {
        this.conference = conference;
        this.dataSource = dataSource;
    }

    public boolean isReady() {
        AccountDetails account = dataSource.getAccount();
        // Empty strings count as missing. The account and URL come from the data source, while the
        // null check uses this conference.
        return conference != null && account != null
                && StringUtils.isNotEmpty(account.getAccountID())
                && StringUtils.isNotEmpty(account.getAccountKey())
                && StringUtils.isNotEmpty(dataSource.getServerUrl());
    }
}
