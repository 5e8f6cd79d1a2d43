/*
 * Both methods share one ORMLite DAO for session rows; a lookup is scoped to the conference given
 * at construction, and any SQLException is logged to Crashlytics rather than thrown.
 */
package com.velnevio.mydefaultpname.sessions;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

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
            // The event filter is read from the conference on each call; a failed query and a
            // missing row both return null.
            SessionData data = new QueryParams().add("sessionID", sessionId)
                    .add("appEventID", conference.getEventId()).queryForFirst(dao);
            return data == null ? null : new Session(data);
        } catch (SQLException e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    public void update(SessionData sessionData) {
        try {
            // ORMLite updates the row whose generated id matches, so pass data read from the
            // store, such as Session.getSessionData().
            dao.update(sessionData);
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
    }
}
