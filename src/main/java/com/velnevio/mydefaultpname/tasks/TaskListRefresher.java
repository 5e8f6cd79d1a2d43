package com.velnevio.mydefaultpname.tasks;

/**
 * Reloads the task list and its header after the tasks or the leaderboard changed, and ends
 * the pull-to-refresh spinner.
 */
class TaskListRefresher implements Runnable {

    final TaskSearchActivity activity;

    TaskListRefresher(TaskSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Touches views, so it must run on the main thread.
     */
    @Override
    public final void run() {
        activity.updateHeader(activity.search(null));
        // Called only after the reload, so the spinner stays up until the new data is shown.
        activity.swipeRefresh.setRefreshing(false);
    }
}
