/*
 * Holds one process-wide single-thread executor, so submitted jobs run one at a time in submission
 * order.
 */
package com.velnevio.mydefaultpname.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background thread for download tasks.
 */
public final class TaskExecutor {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }
}
