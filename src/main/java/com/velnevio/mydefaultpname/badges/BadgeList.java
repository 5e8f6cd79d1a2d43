package com.velnevio.mydefaultpname.badges;

import java.util.List;

/**
 * Gson shape of a presentation's badges JSON: {"badges": [ ... ]}.
 */
public class BadgeList {

    private List<Badge> badges;

    public List<Badge> getBadges() {
        // Null when the JSON has no "badges" key.
        return badges;
    }
}
