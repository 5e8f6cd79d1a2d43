package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Inactive bar for type 0. It ignores every menu item and uses the empty menu.
 */
public final class NullActionBar 
 extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public NullActionBar(Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final boolean handleMenuItem(Context c, MenuItem item) {
		// Returns false without calling the base, so even home and the shared items go unhandled.
		return false;
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.null_menu;
	}
	
	@Override
	public final boolean isActive() {
		return false;
	}
}
