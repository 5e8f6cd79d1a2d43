package com.velnevio.mydefaultpname.actionbar.factory;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The options menu of a screen: which menu to inflate, what to hide and how items are handled.
 */
public interface ActionBarMenu {

	String getTitle();

	void setTitle(String title);

	/**
	 * Returns true when the item was handled here.
	 */
	boolean handleMenuItem(Context c, MenuItem item);

	void prepareMenu(Menu menu);

	int getMenuResId();

	/**
	 * When false, no options menu is shown at all.
	 */
	boolean isActive();
}
