package com.velnevio.mydefaultpname.navigation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * One section of an event's navigation (the "navigation" list of its configuration JSON).
 * type: "web" (in-app page), "link" (browser), "feed", "search", "tasks" or "home".
 */
@Data
public class NavigationItem implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    /**
     * ArrayAdapter rows show this text, so the title is what the navigation list displays.
     */
    @Override
    public String toString() {
        return title;
    }
}
