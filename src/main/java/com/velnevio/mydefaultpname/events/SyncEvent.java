package com.velnevio.mydefaultpname.events;

/**
 * Posted when a sync could not run because there is no internet connection.
 */
public class SyncEvent {
}
