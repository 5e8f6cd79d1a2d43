package com.velnevio.mydefaultpname.sessions;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;

/**
 * Reads and updates the sessions of one event.
 */
public class SessionRepository {

    private final Dao<SessionData, Integer> dao;
    private final Conference conference;

    public SessionRepository(Context context, Conference conference) {
        this.dao = DatabaseHelper.getHelper(context).getDaoFor(SessionData.class);
        this.conference = conference;
    }

    /**
     * @return the event's session with this id, or null when there is none
     */
    public Session findById(String sessionId) {
        try {
            QueryBuilder<SessionData, Integer> query = dao.queryBuilder();
            query.where().eq("sessionID", new SelectArg(sessionId))
                    .and().eq("appEventID", new SelectArg(conference.getEventId()));
            SessionData data = query.queryForFirst();
            return data == null ? null : new Session(data);
        } catch (SQLException e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    public void update(SessionData sessionData) {
        try {
            dao.update(sessionData);
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
    }
}
