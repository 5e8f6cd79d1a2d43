package com.velnevio.mydefaultpname.navigation;

import android.os.Bundle;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.BaseActivity;

/**
 * The current event's home: the home action bar over the event's navigation.
 */
public class EventHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_content, NavigationFragment.newInstance(getConference().getNavigation()))
                    .commit();
        }
    }

    @Override
    protected int getLayoutResId() {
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
