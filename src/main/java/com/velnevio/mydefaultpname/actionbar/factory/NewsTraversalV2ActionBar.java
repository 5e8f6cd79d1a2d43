package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * V2 variant of the news traversal bar that changes only the menu resource.
 */
public final class NewsTraversalV2ActionBar extends NewsTraversalActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected NewsTraversalV2ActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final int getMenuResId() {
		return R.menu.news_traversal_menu_v2;
	}
}
