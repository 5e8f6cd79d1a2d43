package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * Bar for WebView screens that keeps the page URL so the open in browser item can use it.
 */
public class WebViewActionBar
extends BaseActionBar {

	/** The URL of this WebView. */
	private String url = null;
	
	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public WebViewActionBar(final Conference conf, final String url) {
		super(conf);
		// Stored as given. The open browser item passes it on unchanged, even when it is null.
		this.url = url;
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final boolean handleMenuItem(final Context c, final MenuItem item) {

		switch(item.getItemId()) {
		
		// Opens the stored URL, not the one currently shown, so links the user followed inside the
		// WebView are not reflected.
		case R.id.open_browser:
			
			Navigator.openInBrowser(c, url);
			return true;
		}
		
		
		// All other items are handled by the base action bar
		return super.handleMenuItem(c, item);
	}
	
	@Override
	public int getMenuResId() {
		return R.menu.webview_menu;
	}
	
	@Override
	public final boolean isActive() {
		return true;
	}
	
}
