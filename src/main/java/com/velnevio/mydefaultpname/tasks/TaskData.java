package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

/**
 * ORMLite-mapped event task row, passed to TaskDisplayActivity as the "taskExtra" extra. Flags,
 * points, order and timer are kept as text; answers holds the choices separated by "|".
 */
@Data
@DatabaseTable(tableName = "tasks")
public class TaskData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key, so each task id is one row.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id = null;

    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(columnName = "group")
    private String group = null;

    @DatabaseField(columnName = "title")
    private String title = null;

    @DatabaseField(columnName = "description")
    private String description = null;

    @DatabaseField(columnName = "logo")
    private String logo = null;

    /** Numeric column affinity, so findTask's order by points is by value ("9" before "20"). */
    @DatabaseField(columnName = "points", columnDefinition = "NUMERIC")
    private String points = null;

    /**
     * Kept as text like the other flags, so it has no NUMERIC affinity as points has.
     */
    @DatabaseField(columnName = "order")
    private String order = null;

    @DatabaseField(columnName = "hideTitle")
    private String hideTitle = null;

    @DatabaseField(columnName = "isNewFlag")
    private String isNewFlag = null;

    /** "0" needs no scan, "2" needs one scan, any other value needs a scan every time. */
    @DatabaseField(columnName = "QRScanMode")
    private String QRScanMode = "0";

    @DatabaseField(columnName = "scanned")
    private String scanned = null;

    /** Seconds a failed task stays locked. */
    @DatabaseField(columnName = "timer")
    private String timer = null;

    /** SystemClock.elapsedRealtime() in ms of the last wrong answer, or null. */
    @DatabaseField(columnName = "failedTime")
    private String failedTime = null;

    @DatabaseField(columnName = "answers")
    private String answers = null;

    /** The right choice; empty means every choice completes the task. */
    @DatabaseField(columnName = "correctAnswer")
    private String correctAnswer = null;

    /**
     * The column holds the achievement's tid. foreignAutoRefresh loads the full achievement row
     * whenever the task is read.
     */
    @DatabaseField(columnName = "achievement", foreign = true, foreignAutoRefresh = true)
    private AchievementData achievement = null;

    public boolean hideTitle() {
        return StringUtils.isTrue(hideTitle);
    }

    /**
     * The answer choices in order; none when answers is empty.
     */
    public String[] getAnswerList() {
        // split takes a regex, so "|" must be escaped. "a|b|c" gives three choices. Trailing empty
        // parts are dropped, so "a|b|" gives two.
        return StringUtils.isNotEmpty(answers) ? answers.split("\\|") : new String[0];
    }
}
