package com.velnevio.mydefaultpname.janus.apps;

import android.support.v4.app.Fragment;

import com.velnevio.mydefaultpname.janus.JanusAppRepository;

import javax.inject.Inject;

/**
 * Lists the events this device has loaded; a tap loads the event again.
 */
public class JanusMyAppsSearchFragment extends JanusAppSearchFragment {

    @Inject
    JanusAppRepository appRepository;

    public static Fragment newInstance() {
        // Sets no arguments, so the search box stays hidden.
        return new JanusMyAppsSearchFragment();
    }

    @Override
    int getMenuIndex() {
        // Selects bottom menu item 4 on resume.
        return 4;
    }

    @Override
    public Object loadData(CharSequence query) {
        // Ignores the query and lists only the ids the repository holds.
        return appDataDao.queryForIds(appRepository.getEventIds());
    }
}
