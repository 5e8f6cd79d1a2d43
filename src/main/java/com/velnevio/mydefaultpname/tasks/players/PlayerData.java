package com.velnevio.mydefaultpname.tasks.players;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;

/**
 * ORMLite-mapped leaderboard row of one player of an event; points and uts are text.
 */
@Data
@DatabaseTable(tableName = "players")
public class PlayerData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key, one row per player id.
     */
    @DatabaseField(id = true, columnName = "id")
    private String id = null;

    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(columnName = "name")
    private String name = null;

    /**
     * No NUMERIC definition, unlike TaskData.points. Any SQL ordering by this column compares
     * text, so "9" sorts after "20".
     */
    @DatabaseField(columnName = "points")
    private String points = null;

    /** Time of the player's last score, used to order equal points. */
    @DatabaseField(columnName = "uts")
    private String uts = null;

    @DatabaseField(columnName = "image")
    private String image = null;
}
