package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Reversed share layout that changes only the menu resource.
 */
public final class ShareReverseActionBar extends ShareActionBar {
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------

	protected ShareReverseActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final int getMenuResId() {
		return R.menu.share_reverse;
	}
	
}
