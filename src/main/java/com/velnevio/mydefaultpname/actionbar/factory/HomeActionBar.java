/*
 * Home action bar with the home menu and an always empty title. The settings item opens section 0,
 * where the container bars open section 1, and all other items go to BaseActionBar.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

public class HomeActionBar extends BaseActionBar {
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected HomeActionBar(final Conference conf) {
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
	public final boolean handleMenuItem(final Context c, final MenuItem item) {

		switch(item.getItemId()) {

			case R.id.settings:
			Navigator.openSection(c, 0);
			return true;
			
		}
		
		return super.handleMenuItem(c, item);
	}
	
	/**
	 * getMenuResId is left non-final so the V2 home bar can supply its own menu resource, while
	 * the other methods are final.
	 */
	@Override
	public int getMenuResId() {
		return R.menu.home;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
