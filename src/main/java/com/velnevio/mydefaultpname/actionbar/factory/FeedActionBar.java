package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.feed.FeedNewFeedActivity;

/**
 * Bar of the event's feed list: the standard items and a new post.
 */
public final class FeedActionBar extends StandardActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected FeedActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {
		// The new post item opens the post editor. Every other item goes to the standard handling.
		if (item.getItemId() == R.id.new_post) {
			c.startActivity(new Intent(c, FeedNewFeedActivity.class));
			return true;
		}
		return super.handleMenuItem(c, item);
	}
	
	@Override
	public final int getMenuResId() {
		// The feed menu holds the new_post item handled above.
		return R.menu.feed_menu;
	}
	
}
