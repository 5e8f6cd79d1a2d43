/*
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for these columns,
 * and ORMLite maps each annotated field to its named column. Every value apart from the id is kept
 * as a String, so counts and sizes are text; being Serializable, a row can be put into an Intent
 * extra.
 */
package com.velnevio.mydefaultpname.schedules;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

/**
 * ORMLite row of the user's schedule for one (event, presentation) pair: slide, audio and PDF
 * availability and the super-session placement.
 */
@Data
@DatabaseTable(tableName = "schedule")
public class ScheduleData implements Serializable {

    /**
     * Assigned by the database on insert; ORMLite's update and queryForId match rows by it.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Together with schedulePresentationID this tells which event and presentation the row belongs
     * to.
     */
    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(columnName = "schedulePresentationID")
    private String schedulePresentationID = null;

    @DatabaseField(columnName = "presentationSlideCount")
    private String presentationSlideCount = null;

    @DatabaseField(columnName = "presentationSlideCountUpdated")
    private String presentationSlideCountUpdated = null;

    @DatabaseField(columnName = "presentation2xSize")
    private String presentation2xSize = null;

    @DatabaseField(columnName = "p2xu")
    private String p2xu = null;

    @DatabaseField(columnName = "presentationAudioMP3Segments")
    private String presentationAudioMP3Segments = null;

    @DatabaseField(columnName = "pamsu")
    private String pamsu = null;

    @DatabaseField(columnName = "presentationPdf")
    private String presentationPdf = null;

    @DatabaseField(columnName = "ssLabel")
    private String ssLabel = null;

    @DatabaseField(columnName = "ssOrder")
    private String ssOrder = null;

    @DatabaseField(columnName = "pdfUrl")
    private String pdfUrl = null;

    @DatabaseField(columnName = "pdfToken")
    private String pdfToken = null;
}
