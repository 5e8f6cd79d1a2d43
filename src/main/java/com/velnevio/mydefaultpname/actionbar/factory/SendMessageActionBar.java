package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Bar for sending a message. The title is always empty, so setTitle has no visible effect.
 */
public final class SendMessageActionBar extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public SendMessageActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final String getTitle() {
		return "";
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.send_message;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
