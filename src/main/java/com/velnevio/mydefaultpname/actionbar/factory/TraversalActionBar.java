package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Classic traversal bar. All item handling is inherited.
 */
public class TraversalActionBar extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected TraversalActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {
		
		// The switch has no cases, so every item falls through to the base handler.
		switch (item.getItemId()) {
		}
		
		return super.handleMenuItem(c, item);
	}
	
	@Override
	public int getMenuResId() {
		return R.menu.traversal_menu;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}

}
