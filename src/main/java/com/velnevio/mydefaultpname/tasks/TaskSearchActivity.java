/*
 * Lists a conference's tasks or its player leaderboard, with the view picked by leaderboardOption
 * through footer tabs. search builds and sorts the list, then updateHeader fills the header with
 * completion totals and installs the matching adapter. Tapping a task passes a cooldown check and
 * a completed check, then either opens TaskDisplayActivity or starts the QR scanner. The static
 * selectedTask carries the tapped task until the scan result arrives as a QrScanEvent or an
 * activity result. Bus events for task updates and achievements refresh the list on the UI thread.
 */
package com.velnevio.mydefaultpname.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.SearchListActivity;
import com.velnevio.mydefaultpname.config.EventJson;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.events.AchievementEvent;
import com.velnevio.mydefaultpname.events.TaskUpdateEvent;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.menu.MenuClickListener;
import com.velnevio.mydefaultpname.menu.MenuItemFactory;
import com.velnevio.mydefaultpname.menu.builder.MenuBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.QrScanEvent;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementManager;
import com.velnevio.mydefaultpname.tasks.players.PlayerData;
import com.velnevio.mydefaultpname.tasks.players.PlayerListAdapterFactory;
import com.velnevio.mydefaultpname.tasks.players.PlayerManager;
import com.velnevio.mydefaultpname.utils.ChannelNames;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskSearchActivity extends SearchListActivity implements
	SwipeRefreshLayout.OnRefreshListener, MenuClickListener {

	/**
	 * Static so the static checkScannedCode can read it. It stays set after a tap only on the path
	 * that launches the scanner, and onEvent(QrScanEvent) claims a scan only while it is non-null.
	 */
	static TaskData selectedTask;
	ListAdapter adapter = null;
	List<TaskData> tasks = null;
	List<AchievementData> achievements = null;
	/**
	 * 0 shows tasks not completed, 1 completed tasks, 2 all tasks and 3 players. The value comes
	 * from the intent extra, tab selection or saved state.
	 */
	int leaderboardOption = 0;
	TaskText taskText = null;
	View headerView = null;
	LayoutInflater inflater = null;
	TaskManager taskManager = null;
	PlayerManager playerManager = null;
	List<PlayerData> players = null;
	ListView listView = null;
	SwipeRefreshLayout swipeRefresh = null;
	LinearLayout footerIcons = null;
	private ImageOptions imageOptions = new ImageOptions.Builder()
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.withDefaults().build();

	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so overrides that read it, such as setupActionBar, find
        // it set if the base class calls them during creation.
        this.taskText = new TaskText(getConfig().getTasksText());
		super.onCreate(savedInstanceState);
	
		taskManager = new TaskManager(getApplicationContext());
		playerManager = new PlayerManager(getApplicationContext());
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		Intent intent = this.getIntent();
		leaderboardOption = intent.getIntExtra("leaderboardOption", 0);
		
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		 	// With a leaderboard URL, a refresh is requested at once and pull-to-refresh repeats
		 	// it through onRefresh; without one, the gesture is disabled.
		 	if (StringUtils.isNotEmpty(getConfig().getLeaderboardURL())) {
		 		Navigator.refreshLeaderboard(getApplicationContext(), getConference().getAppEventId());	
		 		swipeRefresh.setOnRefreshListener(this);
		 	} else {
		 		swipeRefresh.setEnabled(false);
		 	}
				 
		 footerIcons = (LinearLayout) findViewById(R.id.footer_icons);
		 footerIcons.removeAllViews();
		 
		 // Footer menu codes. The last four are the tabs that onTabSelected maps to options: 76 to
		 // 0, 77 to 1, 75 to 2 and 74 to 3. The first slot becomes 16 when the poster QR scanner
		 // is on.
		 String[] menuSet = {"3", "76", "77", "75", "74"};
		
		 if (StringUtils.isTrue(getConfig().getPosterQRscanner())){
			 menuSet[0] = "16";
		 }
		
		 MenuBuilder.Builder menuBuilder = new MenuBuilder.Builder(this)
		 	.setConference(getConference())
		 	.setEventInfo(getEventInfo())
		 	.setMenuClickListener(this);	
		 for (String item : menuSet) {
			 MenuItemFactory.getInstance();
			 footerIcons.addView(MenuItemFactory.createItem(item, menuBuilder));			
		 }	 
		 	if (!getEventInfo().isTasksDownloaded()) {
				Toast.makeText(this, 
						"Event Information is still being downloaded.  Please be patient.",
						Toast.LENGTH_LONG).show();
			}
			
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Restored in onRestoreInstanceState so the chosen tab survives recreation; the intent
		// extra supplies only the first value.
		outState.putInt("leaderboardOption", leaderboardOption);			
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			leaderboardOption = savedInstanceState.getInt("leaderboardOption",0);
		}
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// A task found for a scanned code (ScanHandlers) opens as a tap on its row would.
		if (savedInstanceState == null && getIntent().hasExtra("taskExtra")) {
			// The position is the task's list index plus 1 for the header, and the null parent
			// marks this as a scanned-code open. For example, index 2 becomes position 3, which is
			// read back as adapter item 2. A task not in the list gives indexOf -1 and position 0,
			// which onItemClick ignores.
			onItemClick(null, null, tasks.indexOf(getIntent().getSerializableExtra("taskExtra")) + 1, 0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();		
	}
	
	
	@Override
	protected final int getLayoutId() {
		return R.layout.task_search;
	}

	
//============================================
//            Click Listeners
//============================================
	
	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		// Leaderboard rows are players, not tasks, so taps do nothing.
		if (leaderboardOption == 3) {
			return;
		}
		if (position > 0) {
			Intent intent = new Intent(this, TaskDisplayActivity.class);
			//subtract 1 for the header!!
			selectedTask = (TaskData) adapter.getItem(position - 1);	
			// Valid when there is no failed time, no timer, or the whole seconds since the failure
			// reach the timer. Failed time is subtracted from elapsedRealtime, so it must be
			// stored on that clock. Example: failed at 100000, now 160000, timer 30 gives
			// 60000/1000 = 60, which is at least 30, so the task may open.
			boolean validTime = selectedTask.getFailedTime() == null || !StringUtils.isNotEmpty(selectedTask.getTimer()) || (((SystemClock.elapsedRealtime() - Long.valueOf(selectedTask.getFailedTime())) /1000) >= Long.valueOf(selectedTask.getTimer()));
			if (!validTime) {
				// Need to be after timer
				Toast.makeText(this, taskText.getLabel(11), Toast.LENGTH_LONG).show();
				selectedTask = null;
				
			} else if (selectedTask.getAchievement() != null && StringUtils.isTrue(selectedTask.getAchievement().getStatus())){
				// Task already completed
				Toast.makeText(this, taskText.getLabel(17), Toast.LENGTH_LONG).show();
				selectedTask = null;
			} else if (parent == null || selectedTask.getQRScanMode().equals("0") || (selectedTask.getQRScanMode().equals("2") && StringUtils.isTrue(selectedTask.getScanned()))) {
				// Found by its scanned code (no list row was tapped: onPostCreate), no QR scan needed,
				// or mode 2 and the code was already scanned
				if (parent == null) {
					// Opening by scanned code counts as a scan, so the flag is stored before the
					// task opens.
					selectedTask.setScanned("1");
					taskManager.update(selectedTask);
				}
				intent.putExtra("taskExtra", selectedTask);
				startActivity(intent);
				selectedTask = null;
			} else {
				if(!DeviceUtils.hasCamera()) {
					Toast.makeText(this, "A device with a camera is required to use this feature.", Toast.LENGTH_LONG).show();
					selectedTask = null;
				} else {
					// selectedTask stays set on this path so the scan result can be matched
					// against it. Label 2, when present, becomes the scanner's title.
					String message = taskText.getLabel(2);
					Intent scannerIntent = new Intent(this, SimpleScannerActivity.class);
					if (message != null) {
						scannerIntent.putExtra("titleExtra", message);
					}
					startActivity(scannerIntent);				
				}
			}
		}
	}
	
	
	/**
	 * Priority 5 runs this before default-priority subscribers. While a task awaits a scan, the
	 * event is cancelled so they never see it and ScanResultRunnable handles it on the UI thread;
	 * otherwise the base class handles it.
	 */
	@Subscribe(priority = 5)
	@Override
	public void onEvent(QrScanEvent mEvent) {
		if (selectedTask != null) {
			EventBus.getDefault().cancelEventDelivery(mEvent);
			runOnUiThread(new ScanResultRunnable(this, mEvent));   	
		} else {
			super.onEvent(mEvent);
		}
	}
	
	@Subscribe
	public void onEvent(TaskUpdateEvent mEvent) {
		// Run on UI thread
		runOnUiThread(new TaskListRefresher(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == RESULT_OK) {
	        String qrCode = intent.getStringExtra("SCAN_RESULT");
	        
	        // Everything after the first '=' is the code, trimmed; with no '=', indexOf gives -1
	        // and the whole string is used. Example: "task=G12 " yields "G12", which must equal
	        // the selected task's trimmed group, id or title. A result not starting with "task"
	        // gets label 18.
	        String extractedSection = qrCode.substring(qrCode.indexOf("=")+1).trim();
	        
	        // CHECK VALIDITY OF QR CODE
		    if (!qrCode.startsWith("task")) {
			  	Toast.makeText(this, taskText.getLabel(18), Toast.LENGTH_LONG).show();
			  	return;
			}
		    if (!extractedSection.equals(selectedTask.getGroup().trim()) 
						&& !extractedSection.equals(selectedTask.getId().trim())
						&& !extractedSection.equals(selectedTask.getTitle().trim())) {
					Toast.makeText(this, taskText.getLabel(18), Toast.LENGTH_LONG).show();
					return;
				}	
		    
			selectedTask.setScanned("1");
			taskManager.update(selectedTask);
			Intent intent2 = new Intent(this, TaskDisplayActivity.class);
			intent2.putExtra("taskExtra", selectedTask);
			startActivity(intent2);
	    }
	}
	
//============================================
//             Populating Views
//============================================
	@Override
	final public List search(CharSequence query) {
		// Each call rebuilds tasks, or players for option 3, from the database; params always
		// start with the current event's appEventID.
		QueryParams params = new QueryParams();
		params.add("appEventID", getEventInfo().getAppEventID());
		  	if (leaderboardOption == 0) {
				List<TaskData> taskData = taskManager.query(params);
				
				tasks = new ArrayList<TaskData>(taskData.size());
				for (TaskData taskDatum : taskData) {
					// Option 0 keeps tasks with no achievement, or with an achievement whose
					// status StringUtils.isFalse accepts.
					if (taskDatum.getAchievement() == null || StringUtils.isFalse(taskDatum.getAchievement().getStatus())) {
						tasks.add(taskDatum);
					}
				}
		  		
		    	
			} else if (leaderboardOption == 1) {
				// Option 1 reads completed achievements (status "1"), then reloads the event's
				// tasks whose ids are among their tids. params is cleared first because it still
				// holds the status filter.
				params.add("status", "1");
				List<AchievementData> achievements = new AchievementManager(getApplicationContext()).query(params);
				List<String> tids = new ArrayList<String>();
				for (AchievementData ach: achievements) {
					tids.add(ach.getTid());
				}
				params.clear();
				params.add("appEventID", getEventInfo().getAppEventID());
			    params.add("id", tids);
			    tasks = taskManager.query(params);
				
				// A task listed as completed but lacking its achievement gets the matching
				// achievement attached and saved. The mismatch is reported as a
				// ReportingException, thrown and caught at once so it reaches
				// Crashlytics.logException.
				for (TaskData task: tasks){
					if (task.getAchievement() == null) {
						Crashlytics.log("Achievement is null for task but it is completed: " + task.getId());
						for (AchievementData achievement: achievements){
							Crashlytics.log("Achs: " + achievement.getTid() + " tid: " + task.getId());
							try {
				    			if (achievement.getTid().equals(task.getId())) {
				    				task.setAchievement(achievement);
				    				taskManager.update(task);
				    			}
				    		} catch (Exception innerException) {
				    			Crashlytics.log("Error setting ach: " + innerException.getMessage());
				    			
				    		}
						}
						try {
							throw new ReportingException("Invalid achievements for tasks");
						} catch (Exception reportingException) {
							Crashlytics.logException(reportingException);
						}
					}
				}

			} else if (leaderboardOption == 3) {
				// Players are sorted by points and returned here, skipping the task sort below.
				players = playerManager.query(params);
				Collections.sort(players, new PlayerPointsComparator() );
				return players;
			} else {
				tasks = taskManager.query(params);
			}
			
			Collections.sort(tasks, new TaskOrderComparator() );

			return tasks;
	  }	
	
	@Override
	public final void updateHeader(List list) {
		try {
			// keeps the SQLException handler below valid
			if (false) {
				throw (SQLException) null;
			}
			boolean recreatedHeader = false;
			// The header is inflated and added once; recreatedHeader keeps later reloads from
			// adding it again. As list row 0, it shifts every task by one, which onItemClick
			// undoes.
			if (this.headerView == null) {
				listView = (ListView) findViewById(android.R.id.list);
				this.headerView = inflater.inflate(R.layout.task_list_header, listView, false);
				recreatedHeader = true;
			}
		

			ImageView logo = (ImageView) headerView.findViewById(R.id.task_logo);
			EventJson json = getConfig().getEventJson();
			if (json != null && StringUtils.isNotEmpty(json.getTaskLogoUri())) {
				imageLoader.displayImage(logo, json.getTaskLogoUri());
			} else {
				logo.setVisibility(View.GONE);
			}
			TextView tasksCompletedTV = (TextView) headerView.findViewById(R.id.tasksCompletedTV);
			TextView tasksPointsTV = (TextView) headerView.findViewById(R.id.tasksPointsTV);
			QueryParams params = new QueryParams();
			params.add("appEventID", getEventInfo().getAppEventID());
			List<TaskData> allTasks = taskManager.query(params);
			int completedTasks = 0;
			// Totals cover all of the event's tasks, whatever tab is shown. A task counts as
			// completed only when its achievement status is exactly "1".
			int realTotalTasks = allTasks.size();
			int points = 0;
			for (TaskData tData: allTasks) {
				if (tData.getAchievement() != null && "1".equals(tData.getAchievement().getStatus())) {
					completedTasks++;
					try {
						// The compound assignment truncates each sum to int. Starting from 0,
						// adding "2.5" gives 2, and adding "2.5" again gives 4. Points that fail
						// to parse add nothing.
						points += Double.parseDouble(tData.getPoints());
					} catch (Exception e) {}
				}
				try {
					Double.parseDouble(tData.getPoints());
				} catch (Exception e) {}
			}
			
			tasksCompletedTV.setText(Html.fromHtml("<b>"+ completedTasks + " / " + realTotalTasks +"</b> " + taskText.getLabel(12)));
			tasksPointsTV.setText(Html.fromHtml("<b>"+ points + "</b> " + taskText.getLabel(13)));
			((TextView) headerView.findViewById(R.id.tasksDirectionsTV)).setText(taskText.getLabel(1));
			
			
			if (recreatedHeader) {
				listView.addHeaderView(headerView);
			}
			
			if (leaderboardOption == 3) {
				adapter = new ESListableAdapter<PlayerData>(
						this, 
						R.layout.leaderboard_row_new, 
						players, 
						new PlayerListAdapterFactory(getConference()), 
						imageLoader, 
						imageOptions);
			} else {
				adapter = new TaskListAdapter(this, tasks, imageLoader, taskText);
			}
			showAdapter(adapter);
		} catch (SQLException e) {
			onLoadError();
		}
	}

	@Override
	public final void onRefresh() {
		Navigator.refreshLeaderboard(getApplicationContext(), getConference().getAppEventId());
	}

	/**
	 * Tab codes match menuSet. An unknown tag keeps the current option but still reloads the list.
	 */
	@Override
	public final void onTabSelected(String tag) {
		switch (tag) {
		case "76": leaderboardOption = 0; break;
		case "77": leaderboardOption = 1; break;
		case "75": leaderboardOption = 2; break;
		case "74": leaderboardOption = 3; break;
		default: break;
		}
		
		reloadList(searchText);

	}

	

	@Override
	protected final void setupActionBar() {
		actionBar = ActionBarFactory.create(16, getConference());
        actionBar.setTitle(taskText.getLabel(0));
	}

	/**
	 * Orders players by descending integer points; if either value fails to parse, it falls back
	 * to descending case-insensitive order of getUts. Example: left 25 and right 10 give -15, so
	 * left comes first.
	 */
	public final static class PlayerPointsComparator implements Comparator {
		
		@Override
		public final int compare(Object left, Object right) {
			return comparePlayers((PlayerData) left, (PlayerData) right);
		}
			
		private static int comparePlayers(PlayerData left, PlayerData right) {
			int diff = 0;
			
			try {
				int rightPoints 	= Integer.parseInt(right.getPoints());
				int leftPoints		= Integer.parseInt(left.getPoints());
				diff = rightPoints - leftPoints;
			} catch (NumberFormatException e) {
				return right.getUts().compareToIgnoreCase(left.getUts());
			}
			
			return diff; 
		}
		
	}
	
	/**
	 * Sorts tasks by ascending numeric order; tasks whose order is missing or not a number come
	 * after all numbered ones.
	 */
	public final static class TaskOrderComparator implements Comparator {
		
		@Override
		public final int compare(Object left, Object right) {
			return compareOrder((TaskData) left, (TaskData) right);
		}
			
		/**
		 * Two tasks without a numeric order compare equal, and Collections.sort is stable, so they
		 * keep their query order. Example: "2" against null compares 2 with infinity, so the
		 * numbered task comes first.
		 */
		private static int compareOrder(TaskData left, TaskData right) {
			double rightOrder 	= parseOrder(right.getOrder());
			double leftOrder	= parseOrder(left.getOrder());
			return Double.compare(leftOrder, rightOrder);
		}

		private static double parseOrder(String order) {
			try {
				return Double.parseDouble(order);
			} catch (NumberFormatException | NullPointerException e) {
				return Double.POSITIVE_INFINITY;
			}
		}
		
	}
	
	
	@Subscribe
	@Override
	public void onEvent(AchievementEvent mEvent) {
		// Events on the achievements channel are consumed here and refresh the list; other events
		// go to the base class.
		if (mEvent.getType() == ChannelNames.ACHIEVEMENTS) {
			EventBus.getDefault().cancelEventDelivery(mEvent);
			runOnUiThread(new AchievementRefresher(this));   	
		} else {
			super.onEvent(mEvent);
		}
	}	

	// Checks a scanned code against the selected task and opens it when it matches
	static void checkScannedCode(TaskSearchActivity activity, String code) {
		if (!code.equals(selectedTask.getGroup().trim())
				&& !code.equals(selectedTask.getId().trim())
				&& !code.equals(selectedTask.getTitle().trim())) {
			Toast.makeText(activity, activity.taskText.getLabel(18), Toast.LENGTH_LONG).show();
		} else {
			selectedTask.setScanned("1");
			activity.taskManager.update(selectedTask);
			Intent intent = new Intent(activity, TaskDisplayActivity.class);
			intent.putExtra("taskExtra", selectedTask);
			activity.startActivity(intent);
		}
		// Cleared on match and mismatch alike, so later scans go to the base handler until another
		// task is tapped.
		selectedTask = null;
	}
	
	@Override public final boolean isNavigationEnabled() { return false; }
	@Override public final boolean isHomeEnabled() { return false; }
	
}
