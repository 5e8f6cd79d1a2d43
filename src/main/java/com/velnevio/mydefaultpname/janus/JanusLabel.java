/*
 * Holds one language's launcher labels as an ORMLite row; Lombok's Data supplies the accessors,
 * equals, hashCode and toString.
 */
package com.velnevio.mydefaultpname.janus;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;

/**
 * Launcher texts for one language, read from the Janus config and stored beside it.
 */
@Data
public class JanusLabel implements Serializable {

    /**
     * The language code is the row key, so the createOrUpdate in JanusLocalSource keeps one row
     * per language and a repeated code overwrites the earlier label.
     */
    @DatabaseField(id = true, columnName = "languageCode")
    private String languageCode;

    @DatabaseField(columnName = "containerName")
    private String containerName;

    @DatabaseField(columnName = "findEvent")
    private String findEvent;

    @DatabaseField(columnName = "upcomingEventsLabel")
    private String upcomingEventsLabel;

    @DatabaseField(columnName = "latestEventsLabel")
    private String latestEventsLabel;

    @DatabaseField(columnName = "latestEventsMenuLabel")
    private String latestEventsMenuLabel;
}
