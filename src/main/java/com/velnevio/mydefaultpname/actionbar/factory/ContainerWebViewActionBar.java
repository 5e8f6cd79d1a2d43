package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;

/**
 * WebView bar for containers, which only swaps in its own menu resource.
 */
public final class ContainerWebViewActionBar extends WebViewActionBar {

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public ContainerWebViewActionBar(final Conference conf, final String url) {
		super(conf, url);
	}
	
	//---------------------------------------------------
	// M E T H O D S
	//---------------------------------------------------
	
	@Override
	public final int getMenuResId() {
		return R.menu.container_webview_menu;
	}

	
}
