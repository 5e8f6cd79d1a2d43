package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * V2 reversed share layout. It extends ShareActionBar directly, not ShareReverseActionBar.
 */
public final class ShareReverseV2ActionBar extends ShareActionBar {
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------

	protected ShareReverseV2ActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final int getMenuResId() {
		return R.menu.share_reverse_v2;
	}
	
}
