/*
 * Maps channel numbers to log names; only ACHIEVEMENTS and FEED have names, and any other number
 * gives text such as "channel 7".
 */
package com.velnevio.mydefaultpname.utils;

/**
 * Display names of the download channels, for log lines.
 */
public final class ChannelNames {

    /**
     * TaskDisplayActivity posts this channel in an AchievementEvent after saving an answer.
     */
    public static final int ACHIEVEMENTS = 21;
    public static final int FEED = 30;

    private ChannelNames() {
    }

    public static String getName(int channel) {
        switch (channel) {
            case ACHIEVEMENTS:
                return "achievements";
            case FEED:
                return "feed";
            default:
                return "channel " + channel;
        }
    }
}
