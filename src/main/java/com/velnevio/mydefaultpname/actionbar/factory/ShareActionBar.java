package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Classic share bar. Item handling all goes to the base.
 */
public class ShareActionBar extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected ShareActionBar(final Conference conf) {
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
		return R.menu.share;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
