/*
 * Action bar for the container search screen, using container_search_menu. The settings item opens
 * section 1 through Navigator. Every other item returns false without reaching BaseActionBar, so
 * base items are not handled here.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

public final class ContainerSearchActionBar
extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public ContainerSearchActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final String getTitle() {
		return title;
	}
	
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {

		switch(item.getItemId()) {
		
		case R.id.settings:
			
			Navigator.openSection(c, 1);
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public final void prepareMenu(final Menu menu) {
		// Overrides the base hiding, so no item in this menu is hidden whatever the conference
		// config says.
		return;
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.container_search_menu;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
