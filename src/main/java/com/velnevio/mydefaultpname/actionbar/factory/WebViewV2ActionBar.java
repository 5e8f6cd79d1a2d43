package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * WebView bar that differs from WebViewActionBar only in using the V2 menu layout.
 */
public final class WebViewV2ActionBar
extends WebViewActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public WebViewV2ActionBar(
			final Conference conf, final String url) {
		super(conf, url);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final int getMenuResId() {
		return R.menu.webview_menu_v2;
	}
	
}
