package com.velnevio.mydefaultpname.events;

/**
 * Posted when loading an event failed in a way the user must be told about.
 */
public class CriticalLoadEvent {
}
