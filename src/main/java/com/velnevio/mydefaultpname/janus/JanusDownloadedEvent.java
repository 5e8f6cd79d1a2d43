package com.velnevio.mydefaultpname.janus;

/**
 * Posted when the Janus config and event list download has finished.
 */
public class JanusDownloadedEvent {
}
