package com.velnevio.mydefaultpname.badges;

/**
 * One entry of a presentation's badges JSON (parsed by Gson through BadgeList).
 */
public class Badge {
}
