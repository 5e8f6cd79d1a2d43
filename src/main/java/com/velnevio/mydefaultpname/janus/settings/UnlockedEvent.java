package com.velnevio.mydefaultpname.janus.settings;

/**
 * Posted when an unlock code matched a stored event and its load started.
 */
public class UnlockedEvent {
}
