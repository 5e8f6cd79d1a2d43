package com.velnevio.mydefaultpname.sessions;

/**
 * A session of an event, backed by its stored row; changes are kept by SessionRepository.update.
 */
public class Session {

    private final SessionData sessionData;

    public Session(SessionData sessionData) {
        this.sessionData = sessionData;
    }

    public SessionData getSessionData() {
        return sessionData;
    }

    /**
     * These setters change the row in memory only; pass getSessionData to SessionRepository.update
     * to store the change.
     */
    public void setSuperSessionLabel(String label) {
        sessionData.setSuperSessionLabel(label);
    }

    public void setSuperSessionOrder(String order) {
        sessionData.setSuperSessionOrder(order);
    }

    public void setDate(String date) {
        sessionData.setDate(date);
    }
}
