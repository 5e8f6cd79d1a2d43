package com.velnevio.mydefaultpname.config;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * App/event info of the current event (Conference.getEventInfo()): its id and name,
 * the feed link data, and whether the event's data has been downloaded.
 */
@Data
public class EventInfo {

    @SerializedName("appEventID")
    private String appEventID;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("feedId")
    private String feedId;

    @SerializedName("feedBaseUrl")
    private String feedBaseUrl;

    /** Set by Conference when the event's XML data is stored. */
    private boolean eventInfoDownloaded;

    /** Set by Conference once ContainerService has stored the event's tasks. */
    private boolean tasksDownloaded;
}
