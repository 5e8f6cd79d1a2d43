/*
 * Queues images for preloading for one conference. It queues the logo of each stored task whose
 * appEventID matches the conference's, then the task-list header logo when the event JSON exists
 * and gives a non-empty URI. Both go through PreloadTask's addImage and addHeaderImage, using the
 * conference passed to the constructor.
 */
package com.velnevio.mydefaultpname.tasks;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.EventJson;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.network.NetworkRequest;
import com.velnevio.mydefaultpname.network.PreloadTask;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public final class LogoPrefetchTask extends PreloadTask {

	public LogoPrefetchTask(NetworkRequest payloadRequest,
	                        Conference conference) {
		super(payloadRequest, conference);
	}
	
	@Override
	public final void preload() {
		TaskManager manager = new TaskManager(EventScribeApplication.getContext());
		
		QueryParams params = new QueryParams();
		params.add("appEventID", conference.getAppEventId());
		List<TaskData> tasks = manager.query(params);
		for (TaskData task : tasks) {
			addImage(task.getLogo());
		}
		
		EventJson json = conference.getConfig().getEventJson();
		if (json != null) {
			String taskUri = json.getTaskLogoUri();
			if (StringUtils.isNotEmpty(taskUri)) {
				addHeaderImage(taskUri);
			}
		}
		
	}
}
