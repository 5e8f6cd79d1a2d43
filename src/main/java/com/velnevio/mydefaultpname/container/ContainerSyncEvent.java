package com.velnevio.mydefaultpname.container;

/**
 * Posted (sticky) by ContainerService after it tried to download an event.
 */
public class ContainerSyncEvent {
}
