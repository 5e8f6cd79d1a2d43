package com.velnevio.mydefaultpname.tasks.achievements;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

/**
 * ORMLite-mapped answer record of one task, keyed by the task id; status "1" is completed, "0" a
 * wrong answer.
 */
@Data
@DatabaseTable(tableName = "achievements")
public class AchievementData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The primary key equals the task's id, so there is at most one record per task.
     */
    @DatabaseField(id = true, columnName = "tid")
    private String tid = null;

    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    /**
     * Text, not a number: compare it as "1" or "0".
     */
    @DatabaseField(columnName = "status")
    private String status = null;

    @DatabaseField(columnName = "answer")
    private String answer = null;

    /** Time of the answer in ms since the epoch, as text. */
    @DatabaseField(columnName = "uts")
    private String uts = null;
}
