/*
 * Action bar for the container select screen, using container_select_menu. The settings item opens
 * section 1 and manage_content opens the manage-content screen through Navigator. Unlike most
 * subclasses it does not call super.handleMenuItem, so any other item returns false.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

public final class ContainerSelectActionBar extends BaseActionBar {
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public ContainerSelectActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final String getTitle() {
		// Returns the title stored by setTitle, the same as the base method; final stops further
		// overrides.
		return title;
	}
	
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {

		switch(item.getItemId()) {
		
		case R.id.settings:
			
			Navigator.openSection(c, 1);
			
			return true;
			
		case R.id.manage_content:
			
			Navigator.openManageContent(c);
			
			return true;
		}
		
		return false;
	}

	@Override
	public final void prepareMenu(final Menu menu) {
		// Empty override, so no config-based hiding is applied to this menu.
		return;
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.container_select_menu;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
