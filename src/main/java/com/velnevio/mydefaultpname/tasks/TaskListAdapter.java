/*
 * Binds TaskData rows into the task_list_row layout. Each row shows the task logo, the title
 * unless hidden, a new-flag, and one of two blocks chosen by the achievement status: a completed
 * block (check mark, points and label 14) or an open block (points and label 13). Views are reused
 * through a ViewHolder stored as the row's tag.
 */
package com.velnevio.mydefaultpname.tasks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.callbacks.ImageLoadCallback;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.List;

public final class TaskListAdapter extends ArrayAdapter {
	
	/**
	 * Backs getCount and getItem. The super constructor receives no objects, so ArrayAdapter's own
	 * list stays empty and add or clear on the adapter does not change what is shown.
	 */
	List<TaskData> tasks = null;
	ImageLoader imageLoader = null;
	AccountDetails account = null;
	LayoutInflater inflater = null;
	TaskText taskText = null;
	Context context;
	
	public TaskListAdapter(Context context, List<TaskData> objects, ImageLoader loader, TaskText text) {
		super(context, R.layout.task_list_row);
		this.context = context;
		tasks = objects;
		imageLoader = loader;
		account = EventScribeApplication.getAccount();
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.taskText = text;
	}
	
	/**
	 * Child views are found once at inflation and kept in the row's tag, so rebinding a recycled
	 * row skips findViewById.
	 */
	private static final class ViewHolder {
		public RelativeLayout	pointsCompletedHolder;
		public RelativeLayout	pointsHolder;
		public TextView			title;
		public ImageView		icon;
		public ImageView		newFlag;
		public ImageView completedIcon;
		public TextView			pointsCompleted;
		public TextView			points;
		public TextView			pointsLabel;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder = null;

		// convertView is null only when no row is offered for reuse; otherwise its tag already
		// holds the holder set in this branch.
		if (view == null) {
			view = inflater.inflate(R.layout.task_list_row, parent, false);
			ImageView icon = (ImageView) view.findViewById(R.id.task_row_icon);
			TextView title = (TextView) view.findViewById(R.id.list_content);
			ImageView newFlag = (ImageView) view.findViewById(R.id.is_new_flag);
			ImageView completedIcon = (ImageView) view.findViewById(R.id.completed);
			TextView points = (TextView) view.findViewById(R.id.points);
			RelativeLayout pointsCompletedHolder = (RelativeLayout) view.findViewById(R.id.points_completed_holder);
			RelativeLayout pointsHolder = (RelativeLayout) view.findViewById(R.id.points_holder);
			TextView pointsLabel = (TextView) view.findViewById(R.id.points_label);
			TextView pointsCompleted = (TextView) view.findViewById(R.id.points_completed);
			holder = new ViewHolder();
			holder.title = title;
			holder.icon = icon;
			holder.newFlag = newFlag;
			holder.completedIcon = completedIcon;
			holder.points = points;
			holder.pointsLabel = pointsLabel;
			holder.pointsCompletedHolder = pointsCompletedHolder;
			holder.pointsHolder = pointsHolder;
			holder.pointsCompleted = pointsCompleted;
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		
		TaskData data = tasks.get(position);
		// Loaded on every bind so a recycled row never keeps the previous task's logo.
		imageLoader.displayImage(holder.icon, data.getLogo(), new ImageLoadCallback());
				
		// Completed only when an achievement exists and its status is true. INVISIBLE rather than
		// GONE keeps the hidden block's layout space.
		if (data.getAchievement() != null && StringUtils.isTrue(data.getAchievement().getStatus())){
			imageLoader.displayImage(holder.completedIcon, "drawable://" + R.drawable.check_mark);
			holder.pointsCompleted.setText(data.getPoints() + " " + taskText.getLabel(14));
			holder.pointsHolder.setVisibility(View.INVISIBLE);
			holder.pointsCompletedHolder.setVisibility(View.VISIBLE);
		} else {
			holder.points.setText(data.getPoints());
			holder.pointsLabel.setText(taskText.getLabel(13));
			holder.pointsCompletedHolder.setVisibility(View.INVISIBLE);
			holder.pointsHolder.setVisibility(View.VISIBLE);
		}		
			
		// Each branch sets visibility explicitly because a recycled row keeps whatever the
		// previous task set.
		if (data.hideTitle()) {
			holder.title.setVisibility(View.GONE);
		} else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(data.getTitle());
		}
		
		if (StringUtils.isTrue(data.getIsNewFlag())) {
			holder.newFlag.setVisibility(View.VISIBLE);
		} else {
			holder.newFlag.setVisibility(View.INVISIBLE);
		}
		
	
		return view;
	}
	
	@Override
	public final int getCount() {
		return tasks.size();
	}

	@Override
	public final Object getItem(int position) {
		return tasks.get(position);
	}

}
