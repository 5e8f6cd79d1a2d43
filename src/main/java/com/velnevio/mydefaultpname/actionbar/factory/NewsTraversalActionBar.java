package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Classic news traversal bar. It handles no items of its own.
 */
public class NewsTraversalActionBar extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected NewsTraversalActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {
		
		// The switch has no cases, so every item goes to the base handler.
		switch (item.getItemId()) {
		}

		return super.handleMenuItem(c, item);
	}
	
	@Override
	public int getMenuResId() {
		return R.menu.news_traversal_menu;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
