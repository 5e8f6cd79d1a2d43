/*
 * Shows the current event's home screen. The conference's navigation fragment fills home_content
 * and the event's stored sticky banners are drawn below it. The activity listens on the default
 * EventBus from onCreate until onDestroy, and hands each QrScanEvent to QrScanLauncher. The
 * navigation and home flags are off, and the action bar comes from the factory for this
 * conference.
 */
package com.velnevio.mydefaultpname.navigation;

import android.os.Bundle;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.capture.QrScanLauncher;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.qrcodes.QrScanEvent;
import com.velnevio.mydefaultpname.tiles.BannerTracker;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBannerDisplayer;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanners;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.sql.SQLException;

/**
 * The current event's home: the home action bar over the event's navigation, with one of the
 * event's sticky banners at its bottom. A scan made through its QR item opens what the code names.
 */
public class EventHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_content, NavigationFragment.newInstance(getConference().getNavigation()))
                    .commit();
        }
        try {
            Dao<StickyBanners, Long> dao = DatabaseHelper.getHelper(this).getDaoFor(StickyBanners.class);
            // The event id is bound as a query argument. Every stored row for the event is passed
            // to displayBanner with the same banner view and content view.
            for (StickyBanners banners : dao.queryForEq("appEventID", new SelectArg(getConference().getEventId()))) {
                new StickyBannerDisplayer(this, imageLoader, getConfig().getServerUrl(), getConference().getAccount(),
                        new BannerTracker(this)).displayBanner((ImageView) findViewById(R.id.sticky_banner), banners,
                        findViewById(R.id.home_content));
            }
        } catch (SQLException e) {
            // A database failure is logged and does not stop the screen from opening.
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A scan made through this screen's QR item opens what its code names. */
    @Subscribe
    public void onEvent(QrScanEvent event) {
        // With a plain @Subscribe, EventBus delivers the event on the thread that posted it.
        QrScanLauncher.handle(this, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.event_home;
    }

    @Override
    protected void setupActionBar() {
        actionBar = ActionBarFactory.create(7, getConference());
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }
}
