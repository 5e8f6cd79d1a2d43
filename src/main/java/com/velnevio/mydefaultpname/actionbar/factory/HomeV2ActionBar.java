package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Home bar used when the home screen version is above 1. It changes only the menu resource.
 */
public final class HomeV2ActionBar extends HomeActionBar {
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected HomeV2ActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final int getMenuResId() {
		return R.menu.home_v2;
	}
	
}
