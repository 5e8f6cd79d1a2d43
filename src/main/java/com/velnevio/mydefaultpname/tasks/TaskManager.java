/*
 * Stores TaskData rows keyed by string id through DatabaseManager, using an ORMLite DAO taken from
 * the helper at construction. It finds the next open task for a scanned code, deletes an event's
 * tasks that the server no longer lists, and saves item batches in one DAO batch call.
 */
package com.velnevio.mydefaultpname.tasks;

import android.content.Context;

import com.velnevio.mydefaultpname.database.DatabaseManager;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class TaskManager 
	extends DatabaseManager<TaskData, String>{	

	Dao<TaskData,String> dao = null;

	public TaskManager(Context con) {
		super(con);
		dao = getHelper().getDaoFor(TaskData.class);
	}

	@Override
	protected final Dao getDao() {
		return dao;
	}

	@Override
	protected final String getIdColumn() {
		return "id";
	}
	
	/**
	 * Matches the event plus any of group, id or title. Ordering by ascending points returns the
	 * lowest-point task whose achievement is absent or not true; otherwise it returns null,
	 * including on SQL failure after logging.
	 */
	public final TaskData findTask(String idGroupOrTitle, String appEventID) {
		try {
			
			QueryBuilder<TaskData, String> query = dao.queryBuilder();
			Where<TaskData, String> where = query.where();
			where.and(where.eq("appEventID", appEventID), where.or(where.eq("group", idGroupOrTitle), where.eq("id", idGroupOrTitle), where.eq("title", idGroupOrTitle)));
			query.orderBy("points", true);
			List<TaskData> tasks = dao.query(query.prepare());
			for (TaskData task: tasks) {
				if (task.getAchievement() == null || !StringUtils.isTrue(task.getAchievement().getStatus())) {
					return task;
				}
			}
			return null;
		} catch (SQLException e) {
			Crashlytics.logException(e);
			return null;
		}
	}

    /**
     * Unlike the other methods, this one lets SQLException reach the caller.
     */
    public final void deleteMissing(Iterable<TaskData> serverObjects, String appEventId) throws SQLException {

        List<String> ids = new ArrayList<>();
        for (TaskData t : serverObjects) {
            ids.add(t.getId());
        }
        QueryBuilder<TaskData, String> query = dao.queryBuilder();
        query.where().eq("appEventID", appEventId).and().notIn("id", ids);
        List<TaskData> missing = dao.query(query.prepare());

        dao.delete(missing);
    }

	@Override
	public final void saveAll(final Iterable<TaskData> items) {
		try {
			// Errors from the batch are logged, not rethrown.
			dao.callBatchTasks(new SaveTasksCallable(this, items));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}		

	}
}
