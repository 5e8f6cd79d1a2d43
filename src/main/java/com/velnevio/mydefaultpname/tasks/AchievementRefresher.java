package com.velnevio.mydefaultpname.tasks;

/**
 * Reloads the task list and its header (completed count, points) after an answer was recorded.
 */
final class AchievementRefresher implements Runnable {

    final TaskSearchActivity activity;

    AchievementRefresher(TaskSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateHeader(activity.search(null));
    }
}
