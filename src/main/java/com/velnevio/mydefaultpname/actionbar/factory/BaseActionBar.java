/*
 * Default ActionBarMenu behavior shared by the concrete action bars. It holds the Conference given
 * to the constructor and a settable title, handles the common menu items, and in prepareMenu hides
 * items according to the conference config. Subclasses override getMenuResId and isActive to
 * choose their menu, and most call super.handleMenuItem for items they do not handle. Its own
 * defaults are null_menu and inactive.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.fragments.FragmentType;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.capture.CameraLauncher;
import com.velnevio.mydefaultpname.capture.QrScanLauncher;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.feed.FeedSettings;
import com.velnevio.mydefaultpname.navigation.NavigationFragment;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;

public class BaseActionBar
implements ActionBarMenu {

	//---------------------------------------------------
	// V A R I A B L E S
	//---------------------------------------------------
	
	protected Conference eventConfig = null;
	/**
	 * Starts empty, so getTitle returns an empty string rather than null until setTitle is called.
	 */
	protected String title = "";

	//---------------------------------------------------
	// C O N S T R U C T O R
	//---------------------------------------------------
	
	public BaseActionBar(Conference conf) {
		eventConfig = conf;
	}
	
	//---------------------------------------------------
	// P U B L I C   M E T H O D S 
	//---------------------------------------------------
	
	/** {@inheritDoc} */
	@Override
	public String getTitle() {
		return title;
	}

	/** {@inheritDoc} */
	@Override
	public final void setTitle(final String title) {
		this.title = title;
	}

	/** {@inheritDoc} */
	@Override
	public boolean handleMenuItem(final Context c, final MenuItem item) {
	
		switch (item.getItemId()) {
		
			case R.id.activity_feed:
				Navigator.openFeed(c, eventConfig.getAppEventId());
				return true;
			
			case R.id.camera:
				// The camera, QR and navigation cases cast the context to BaseActivity. They need
				// to be called from a BaseActivity, and any other Context throws
				// ClassCastException.
				BaseActivity activity = (BaseActivity) c;
				new CameraLauncher(activity).launch();
				return true;

			case R.id.universal_search:
				Navigator.openUniversalSearch(c);
				return true;
			
			case R.id.qr:
				activity = (BaseActivity) c;
				
				// Until event info is downloaded, the scanner is not launched; a toast is shown
				// and the item still counts as handled.
				if (!eventConfig.getEventInfo().isEventInfoDownloaded()) {
					Toast.makeText(activity, "Event Information is still being downloaded.  Please be patient.", Toast.LENGTH_LONG).show();
					return true;
				}
				
				new QrScanLauncher(activity).launch();
				
				return true;
		
			case android.R.id.home:
				// Navigates home and finishes the current activity, yet returns false, so the item
				// is reported as not consumed.
				Navigator.goHome(c);
				((Activity) c).finish();

				return false;
				
			case R.id.nav_menu:
				activity = (BaseActivity) c;
				activity.getSupportFragmentManager().beginTransaction()
						.add(R.id.navContainerId,
								NavigationFragment.newInstance(
										eventConfig.getNavigation()),
										FragmentType.NAVIGATION_FRAG.getName())
						.addToBackStack(FragmentType.NAVIGATION_FRAG.getName()).commit();
				return true;
				
			default:
				return false;
		}
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void prepareMenu(Menu menu) {
		// Without a conference or config, nothing is hidden and every item in the inflated menu
		// stays visible.
		if (eventConfig == null || eventConfig.getConfig() == null) {
			return;
		}
		// The QR item stays visible only when the poster QR scanner setting is empty and the
		// device has a camera; otherwise it is hidden.
		boolean hasQr = StringUtils.isEmpty(eventConfig.getConfig().getPosterQRscanner())
				&& DeviceUtils.hasCamera();
		if (!hasQr)
			hideItem(menu.findItem(R.id.qr));

		if (eventConfig.getConfig().supressSharing())
			hideItem(menu.findItem(R.id.share));

		if (eventConfig.getConfig().suppressCamera())
			hideItem(menu.findItem(R.id.camera));

		FeedSettings settings = eventConfig.getConfig().getEventJson()
				.getFeedSettings();
		if (!settings.isFeedEnabled()) {
			hideItem(menu.findItem(R.id.activity_feed));
		}
	}
	
	/**
	 * Hides the given menu item.
	 */
	protected static void hideItem(final MenuItem item){
	     // findItem returns null when the current menu lacks that id, so this check lets
	     // prepareMenu run against any menu resource.
	     if (item != null){
	        item.setVisible(false);
	     }
	}

	/** {@inheritDoc} */
	@Override
	public int getMenuResId() {
		return R.menu.null_menu;
	}

	/** {@inheritDoc} */
	@Override
	public boolean isActive() {
		return false;
	}
	
}
