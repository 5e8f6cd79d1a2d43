/*
 * Lombok's @Data generates the accessors; ORMLite maps each annotated field to its named column,
 * all but the id kept as Strings and null until set.
 */
package com.velnevio.mydefaultpname.sponsors;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Data;

/**
 * ORMLite row of one sponsor parsed from an event's feed.
 */
@Data
@DatabaseTable(tableName = "sponsor")
public class SponsorData {

    /**
     * Filled in by the database when SponsorEngine.save creates the row.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "appClientID")
    private String appClientID = null;

    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(columnName = "spPID")
    private String spPID = null;

    @DatabaseField(columnName = "spExID")
    private String spExID = null;

    @DatabaseField(columnName = "spURL")
    private String spURL = null;

    @DatabaseField(columnName = "spLogo")
    private String spLogo = null;
}
