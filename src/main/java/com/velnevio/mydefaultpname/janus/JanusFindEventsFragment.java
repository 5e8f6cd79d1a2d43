/*
 * Lists upcoming events from the local app-data table in a horizontal list and lets the user open
 * one. onActivityCreated reads the Janus config and labels and applies their colours. loadData
 * queries a time window around now and, when that finds nothing, falls back to the most recent
 * events. onDataLoaded builds the adapter from that list and sets the title to match the query
 * that produced it. Tapping a row starts ContainerService for that event and shows the activity's
 * progress dialog.
 */
package com.velnevio.mydefaultpname.janus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.DagBaseRecyclerFragment;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.janus.apps.JanusAppData;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;
import com.velnevio.mydefaultpname.janus.apps.JanusCellFormatter;
import com.velnevio.mydefaultpname.janus.apps.JanusCellHelper;
import com.velnevio.mydefaultpname.janus.apps.JanusCellRenderer;
import com.velnevio.mydefaultpname.recycler.RecyclerBuilder;
import com.velnevio.mydefaultpname.utils.ActivityStateUtils;
import com.velnevio.mydefaultpname.utils.views.ViewUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class JanusFindEventsFragment extends
		DagBaseRecyclerFragment {

	protected static ImageOptions imageOptions = (new ImageOptions.Builder())
			.cacheInMemory(true).cacheOnDisk(true).withDefaults().build();

	@BindView(R.id.find_event)
	TextView findEvent;

	@BindView(R.id.find_event_holder)
	View findEventHolder;

	@BindView(R.id.upcoming_events_holder)
	View upcomingEventsHolder;

	@BindView(R.id.upcoming_events_title)
	TextView upcomingEventsTitle;

	@BindViews(R.id.search)
	List<ImageView> icons;

	private JanusAppDataDao appDataDao;
	private JanusJson config;
	private JanusLabel labels;
	private List<JanusAppData> events;
	/**
	 * loadData sets this and onDataLoaded reads it to pick the title; volatile makes the write
	 * visible if the two run on different threads.
	 */
	private volatile boolean latestEventsShown = false;

	@Override
	protected final int getLayoutId() {
		return R.layout.janus_load_fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		findEvent.setOnClickListener(new FindEventClickListener(this));

		// load configuration data
		config = (new JanusConfigProvider(new JanusLocalSource(getActivity().getApplicationContext()),
				new JanusRemoteSource(getActivity().getApplicationContext()))).getJanusJson();
		// labels can be null, and every later use checks it.
		labels = config.getLabelForLanguage(Locale.getDefault().getLanguage());
		appDataDao = new JanusAppDataDao(getActivity().getApplicationContext());

		// set all the colours from config
		contentView.setBackgroundColor(config.getBackgroundColor());
		ViewUtils.tintBackground(findEventHolder, config.getButtonColor());
		findEvent.setTextColor(config.getButtonForegroundColor());
		int iconColor = config.getIconColor();
		ButterKnife.apply(icons, new IconTintAction(this, iconColor));

		if(labels != null) {
			findEvent.setText(labels.getFindEvent());
		}

		setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
	}

	@Override
	public void onResume(){
		super.onResume();
		((JanusLoadActivity) getActivity()).selectMenuItem(0);
	}


	@Override
	public final boolean isAutoLoadEnabled() {
		return false;
	}

	@Override
	public final Object loadData(CharSequence query) {
		QueryParams params = new QueryParams();
		params.orderBy("start");
		params.add("isSandbox", "0");

		// Times are Unix seconds. With now = 1,000,000, the query keeps events with end >= 740,800
		// (3 days back) and start <= 2,209,600 (14 days ahead), and the event must be published:
		// sunrise <= now <= sunset.
		String now = "" + (System.currentTimeMillis() / 1000L);
		String threeDaysAgo = "" + ((System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3L)) / 1000L);
		String end = "" + ((System.currentTimeMillis() + TimeUnit.DAYS.toMillis(14L)) / 1000L);
		params.add("containerFlag", "0");
		params.lessOrEqual("sunrise", now);
		params.greaterOrEqual("sunset", now);
		params.greaterOrEqual("end", threeDaysAgo);
		params.lessOrEqual("start", end);

		if("-1".equals("7516")) {
			params.add("esHide", "0");
		}

		latestEventsShown = false;
		List<JanusAppData> result = appDataDao.query(params);
		// The fallback runs only when the first query finds nothing. It drops the publish window
		// and the 3-day bound, looks up to 31 days ahead (2,678,400 s), sorts newest first and
		// returns at most 20 rows.
		if (result.size() == 0 && hasValidEventId()) {
			// nothing upcoming: show the latest events instead
			latestEventsShown = true;
			params = new QueryParams();
			end = "" + ((System.currentTimeMillis() + TimeUnit.DAYS.toMillis(31L)) / 1000L);
			params.orderBy("start desc");
			params.add("isSandbox", "0");
			params.add("containerFlag", "0");
			params.lessOrEqual("start", end);
			params.limit(20);
			result = appDataDao.query(params);
		}

		return result;
	}

	private static boolean hasValidEventId() {
		return !"-1".equals("7516");
	}

	@Override
	public final void onDataLoaded(Object listObject) {
		List<JanusAppData> list = (List<JanusAppData>) listObject;

		// If the activity is finishing or destroyed, events is emptied and the list holder hidden,
		// and no adapter is built.
		if(ActivityStateUtils.isFinishing(getActivity()) || ActivityStateUtils.isDestroyed(getActivity())) {
			this.events = Collections.<JanusAppData>emptyList();
			upcomingEventsHolder.setVisibility(View.GONE);
			return;
		}
		else {
			// The same list goes to the adapter below, so an adapter position indexes events
			// directly in onItemClick.
			this.events = list;
		}

		JanusCellFormatter formatter = new JanusCellFormatter();
		JanusCellRenderer renderer = new JanusCellRenderer(imageLoader, imageOptions);
		JanusCellHelper helper = new JanusCellHelper(hasValidEventId());

		RecyclerBuilder builder = (new RecyclerBuilder<JanusAppData>()).setItems(list).setFormatter(formatter).setOnItemClickListener(this).setRenderer(renderer).setHelper(helper).setLayout(R.layout.janus_upcoming_events_recycler_cell);
		getRecyclerView().setAdapter(builder.build(getActivity()));

		if(labels != null) {
			if(latestEventsShown) {
				// Fallback results get the latest-events title and also update the activity's menu
				// label.
				upcomingEventsTitle.setText(labels.getLatestEventsLabel());
				((JanusLoadActivity)getActivity()).updateLatestEventsMenuLabel();
			}
			else {
				upcomingEventsTitle.setText(labels.getUpcomingEventsLabel());
			}
		}

		upcomingEventsTitle.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// position depends on events having the same item order as the adapter.
		getActivity().startService(ContainerService.newIntent(getActivity(), events.get(position).getEventId()));
		((JanusLoadActivity) getActivity()).showProgressDialog();
	}

}
