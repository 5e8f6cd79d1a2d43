package com.velnevio.mydefaultpname.interfaces;

/**
 * Something with an alphanumeric number it is sorted by.
 */
public interface Numbered {
    /**
     * The value sorting uses; it may mix letters and digits.
     */
    String getAlphaNum();
}
