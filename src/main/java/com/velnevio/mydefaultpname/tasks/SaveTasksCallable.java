package com.velnevio.mydefaultpname.tasks;

import java.util.concurrent.Callable;

/**
 * Batch body for TaskManager.saveAll: creates or updates every task; a task already stored keeps its
 * device-held values (completion link, scanned flag, failedTime), as a presentation keeps its bookmark.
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
            TaskData local = manager.dao.queryForId(task.getId());
            // Copied before createOrUpdate, or the incoming values would overwrite the device-held
            // ones. Tasks not yet stored keep their incoming values.
            if (local != null) {
                task.setAchievement(local.getAchievement());
                task.setScanned(local.getScanned());
                task.setFailedTime(local.getFailedTime());
            }
            // Matched by id: an existing id updates that row, and any other id creates one.
            manager.dao.createOrUpdate(task);
        }
        return null;
    }
}
