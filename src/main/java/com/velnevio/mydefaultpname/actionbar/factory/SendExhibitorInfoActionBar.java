package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Bar for the send information screen, with its title taken from a string resource.
 */
public final class SendExhibitorInfoActionBar
extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public SendExhibitorInfoActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final String getTitle() {
		return EventScribeApplication.getInstance().getString(R.string.send_me_information);
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.send_exhibitor_info;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
