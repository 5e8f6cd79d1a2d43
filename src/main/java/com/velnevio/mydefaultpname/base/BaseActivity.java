package com.velnevio.mydefaultpname.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarMenu;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.config.EventInfo;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderModule;

/**
 * A screen of the current event: inflates its layout (which holds the navContainerId container and,
 * for a menu, a toolbar with id toolbar), installs the toolbar and lets the screen's ActionBarMenu fill and handle the menu.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ActionBarMenu actionBar;
    protected ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is shown, so subclass code later in onCreate can use it.
        imageLoader = ImageLoaderModule.provideImageLoader().get();
        setContentView(getLayoutId());
        // A layout without a toolbar keeps the window's own action bar, if it has one.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Runs after the toolbar is installed and before the title is read. actionBar must be set
        // by then, or the title line throws.
        setupActionBar();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeEnabled());
            getSupportActionBar().setTitle(actionBar.getTitle());
        }
    }

    protected abstract int getLayoutId();

    /** Sets actionBar, the screen's menu. */
    protected abstract void setupActionBar();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!actionBar.isActive()) {
            return false;
        }
        getMenuInflater().inflate(actionBar.getMenuResId(), menu);
        actionBar.prepareMenu(menu);
        // Screens that disable navigation hide the nav_menu item when the inflated menu has one.
        if (!isNavigationEnabled() && menu.findItem(R.id.nav_menu) != null) {
            menu.findItem(R.id.nav_menu).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the screen's menu does not handle fall back to the activity's own handling.
        return actionBar.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    public Conference getConference() {
        return Conference.getCurrent();
    }

    public ConfigInfo getConfig() {
        // Throws NullPointerException when no event is current.
        return getConference().getConfig();
    }

    public EventInfo getEventInfo() {
        return getConference().getEventInfo();
    }

    /** Whether the screen offers the navigation menu item. */
    public boolean isNavigationEnabled() {
        return true;
    }

    /** Whether the toolbar shows the Up/Home button. */
    public boolean isHomeEnabled() {
        return true;
    }
}
