package com.velnevio.mydefaultpname.feed;

import com.google.gson.annotations.SerializedName;
import com.velnevio.mydefaultpname.utils.StringUtils;

/**
 * The "feedSettings" part of an event's JSON: whether the activity feed is shown, and whether it
 * is a web page (feedUrl, a template with {baseUrl} and {feedId}) opened in the browser or in app.
 */
public class FeedSettings {

    @SerializedName("feedEnabled")
    private boolean feedEnabled = false;

    @SerializedName("feedUrl")
    private String feedUrl = null;

    @SerializedName("openInBrowser")
    private boolean openInBrowser = false;

    public boolean isFeedEnabled() {
        return feedEnabled;
    }

    public boolean usesFeedUrl() {
        // Both null and empty count as having no feed url.
        return StringUtils.isNotEmpty(feedUrl);
    }

    public String buildFeedUrl(String baseUrl, String feedId) {
        // Call only when usesFeedUrl() is true; a null feedUrl throws here. Null arguments become
        // empty text: "{baseUrl}/feed/{feedId}" with null and "7" gives "/feed/7".
        return feedUrl.replace("{baseUrl}", baseUrl == null ? "" : baseUrl)
                .replace("{feedId}", feedId == null ? "" : feedId);
    }

    public boolean opensInBrowser() {
        return openInBrowser;
    }
}
