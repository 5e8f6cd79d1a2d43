package com.velnevio.mydefaultpname.tasks;

import java.util.concurrent.Callable;

/**
 * Batch body for TaskManager.saveAll: creates or updates every task.
 */
final class SaveTasksCallable implements Callable<Void> {

    final TaskManager manager;
    final Iterable<TaskData> items;

    SaveTasksCallable(TaskManager manager, Iterable<TaskData> items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public final Void call() throws Exception {
        for (TaskData task : items) {
            manager.dao.createOrUpdate(task);
        }
        return null;
    }
}
