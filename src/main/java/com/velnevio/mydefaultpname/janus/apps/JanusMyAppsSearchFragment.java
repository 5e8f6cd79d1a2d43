package com.velnevio.mydefaultpname.janus.apps;

import android.support.v4.app.Fragment;

import com.velnevio.mydefaultpname.janus.JanusAppRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the events this device has loaded; a tap loads the event again.
 */
public class JanusMyAppsSearchFragment extends JanusAppSearchFragment {

    @Inject
    JanusAppRepository appRepository;

    public static Fragment newInstance() {
        return new JanusMyAppsSearchFragment();
    }

    @Override
    int getMenuIndex() {
        return 4;
    }

    @Override
    public Object loadData(CharSequence query) {
        String text = query == null ? "" : query.toString().toLowerCase();
        List<JanusAppData> result = new ArrayList<>();
        for (JanusAppData app : appDataDao.queryForIds(appRepository.getEventIds())) {
            if (text.isEmpty() || (app.getName() != null && app.getName().toLowerCase().contains(text))) {
                result.add(app);
            }
        }
        return result;
    }
}
