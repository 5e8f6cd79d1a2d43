/*
 * Action bar for the about screen. It inflates the about_app menu, reports itself active, and
 * handles two items itself. The email item opens a feedback message addressed to the support
 * address from string resources, and the website item opens a fixed page in the browser. Every
 * other item is passed to BaseActionBar so the shared items still work.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.EmailUtils;

public final class AboutActionBar extends BaseActionBar {
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	protected AboutActionBar(final Conference conf) {
		super(conf);
	}
	
	//---------------------------------------------------
	// P U B L I C   M E T H O D S 
	//---------------------------------------------------
	
	@Override
	public final String getTitle() {
		return EventScribeApplication.getInstance().getString(
				R.string.about_es);
	}
	
	/**
	 * Returning true marks the item as consumed. The default branch delegates to the base class,
	 * so its items (feed, camera, QR, home and navigation) also work on this screen.
	 */
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {
		
		switch (item.getItemId()) {
		
		case R.id.email:
			EmailUtils.sendEmail(c,
					"Confly feedback for Android device",
					null, new String[] {
							EventScribeApplication.getInstance().getString(R.string.to_support_email)
					});
			return true;
		
		case R.id.website:
			Navigator.openInBrowser(EventScribeApplication.getInstance(),
					"http://www.confly.example");
			return true;
				
		default:
			return super.handleMenuItem(c, item);
		}
		
	}
	
	@Override
	public final int getMenuResId() {
		return R.menu.about_app;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
