/*
 * Action bar for the booth display. It inflates booth_display and reports itself active. On top of
 * the base item hiding, it also hides sendInfo when the config turns off exhibitor send-info.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.view.Menu;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

public final class BoothDisplayActionBar
extends BaseActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected BoothDisplayActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final void prepareMenu(final Menu menu) {
		super.prepareMenu(menu);
		
		// The null checks repeat here because super.prepareMenu returns early without a config,
		// but this step still runs.
		if (eventConfig != null && eventConfig.getConfig() != null
				&& !eventConfig.getConfig().showExhibitorSendInfo()) {
			hideItem(menu.findItem(R.id.sendInfo));
		}
		
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.booth_display;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
