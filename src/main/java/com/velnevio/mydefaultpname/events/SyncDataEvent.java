package com.velnevio.mydefaultpname.events;

/**
 * Posted when an event's data has been synced.
 */
public class SyncDataEvent {
}
