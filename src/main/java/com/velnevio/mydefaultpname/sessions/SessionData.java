/*
 * Lombok's @Data supplies the accessors Session calls, such as setSuperSessionLabel and setDate;
 * ORMLite stores each annotated field in its named column.
 */
package com.velnevio.mydefaultpname.sessions;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

/**
 * ORMLite row of one session of an event.
 */
@Data
@DatabaseTable(tableName = "session")
public class SessionData implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "sessionID")
    private String sessionID = null;

    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    /**
     * The field is named date but the column is sessionDate, so queries must use the column name.
     */
    @DatabaseField(columnName = "sessionDate")
    private String date = null;

    @DatabaseField(columnName = "superSessionLabel")
    private String superSessionLabel = null;

    @DatabaseField(columnName = "superSessionOrder")
    private String superSessionOrder = null;
}
