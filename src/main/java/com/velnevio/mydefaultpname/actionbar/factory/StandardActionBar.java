package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Classic standard bar that uses the base item handling with its own menu.
 */
public class StandardActionBar extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected StandardActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public int getMenuResId() {
		return R.menu.standard_menu;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
