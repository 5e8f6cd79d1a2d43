package com.velnevio.mydefaultpname.account;

import android.net.Uri;

/**
 * Adds the account's key, event id and account id to a link, so the linked page knows who opens it.
 */
public class AccountUrlBuilder {

    private final AccountDetails account;
    private final String url;

    public AccountUrlBuilder(AccountDetails account, String url) {
        this.account = account;
        this.url = url;
    }

    /**
     * Without an account the link is returned unchanged. Null values are skipped, so an account
     * with only a key gives just "?accountKey=…".
     */
    public String build() {
        if (account == null) {
            return url;
        }
        // Query parameters already in the link are kept, and these are appended after them with
        // their values encoded.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (account.getAccountKey() != null) {
            builder.appendQueryParameter("accountKey", account.getAccountKey());
        }
        if (account.getAppEventID() != null) {
            builder.appendQueryParameter("eventID", account.getAppEventID());
        }
        if (account.getAccountID() != null) {
            builder.appendQueryParameter("accountID", account.getAccountID());
        }
        return builder.build().toString();
    }
}
