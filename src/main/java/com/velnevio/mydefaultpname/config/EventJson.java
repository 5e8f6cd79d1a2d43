package com.velnevio.mydefaultpname.config;

import com.google.gson.annotations.SerializedName;
import com.velnevio.mydefaultpname.feed.FeedSettings;

import lombok.Data;

/**
 * The "eventJson" part of an event's configuration: task screen logo and feed settings.
 */
@Data
public class EventJson {

    @SerializedName("taskLogoUri")
    private String taskLogoUri;

    /**
     * Starts as an empty FeedSettings, so it stays non-null when the key is absent.
     */
    @SerializedName("feedSettings")
    private FeedSettings feedSettings = new FeedSettings();
}
