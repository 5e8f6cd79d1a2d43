package com.velnevio.mydefaultpname.events;

/**
 * Posted when the stored tasks or the leaderboard changed.
 */
public class TaskUpdateEvent {
}
