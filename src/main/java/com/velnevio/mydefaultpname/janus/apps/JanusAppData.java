package com.velnevio.mydefaultpname.janus.apps;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

/**
 * One event of the Janus event list. Times are Unix seconds and flags "0"/"1", kept as text as the
 * list gives them; unlock codes are stored lower-case.
 */
@Data
@DatabaseTable(tableName = "janusAppData")
public class JanusAppData implements Serializable {

    /**
     * eventId is the key, so a repeated id in the list overwrites the earlier event.
     */
    @DatabaseField(id = true, columnName = "eventId")
    private String eventId;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "location")
    private String location;

    @DatabaseField(columnName = "logo")
    private String logo;

    /**
     * Unix seconds kept as text, so ordering by this column compares text; it sorts by time only
     * while all values have the same number of digits.
     */
    @DatabaseField(columnName = "start")
    private String start;

    @DatabaseField(columnName = "end")
    private String end;

    @DatabaseField(columnName = "sunrise")
    private String sunrise;

    @DatabaseField(columnName = "sunset")
    private String sunset;

    /**
     * Search shows an event only when this and containerFlag are both "0".
     */
    @DatabaseField(columnName = "isSandbox")
    private String isSandbox;

    @DatabaseField(columnName = "containerFlag")
    private String containerFlag;

    @DatabaseField(columnName = "esHide")
    private String esHide;

    /**
     * replaceAll lower-cases this on store, so lookups must lower their code too.
     */
    @DatabaseField(columnName = "unlockCode")
    private String unlockCode;
}
