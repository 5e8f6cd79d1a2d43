package com.velnevio.mydefaultpname.presentations;

/**
 * Decides whether audio carrying the access-level code aal may be played by the current account.
 */
public interface AudioAvailability {

    /**
     * The result depends on the current account as well as on aal.
     */
    boolean isAvailable(String aal);
}
