package com.velnevio.mydefaultpname.events;

/**
 * Posted when achievements (or a channel's data) were saved; the type names what changed.
 */
public class AchievementEvent {

    private final int type;

    /**
     * The type is stored as given, and no range is checked here.
     */
    public AchievementEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
