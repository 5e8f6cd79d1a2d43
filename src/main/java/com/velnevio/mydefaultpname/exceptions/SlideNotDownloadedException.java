package com.velnevio.mydefaultpname.exceptions;

/**
 * A requested slide image is not on disk.
 */
public class SlideNotDownloadedException extends Exception {

    /**
     * A checked exception, so callers must handle a missing slide explicitly.
     */
    public SlideNotDownloadedException(String message) {
        super(message);
    }
}
