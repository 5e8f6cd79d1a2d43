package com.velnevio.mydefaultpname.interfaces;

/**
 * Builds the title shown for an item from its number and title.
 */
public interface TitleFormatter {
    /**
     * Both parts arrive separately, so each implementation decides how to join them.
     */
    String formatTitle(String number, String title);
}
