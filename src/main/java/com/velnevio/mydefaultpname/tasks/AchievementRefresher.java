package com.velnevio.mydefaultpname.tasks;

/**
 * Reloads the task list and its header (completed count, points) after an answer was recorded.
 */
final class AchievementRefresher extends TaskListRefresher {

    /**
     * All behaviour comes from TaskListRefresher; this type adds none.
     */
    AchievementRefresher(TaskSearchActivity activity) {
        super(activity);
    }
}
