package com.velnevio.mydefaultpname.reporting;

/**
 * An exception made only to be sent to crash reporting.
 */
public class ReportingException extends Exception {

    /**
     * Holds only a message; no cause is attached.
     */
    public ReportingException(String message) {
        super(message);
    }
}
