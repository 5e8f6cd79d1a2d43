package com.velnevio.mydefaultpname.navigation;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.SearchListActivity;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.presentations.PresentationData;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Universal search: the current event's presentations whose title contains the typed text.
 */
public class PresentationSearchActivity extends SearchListActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.presentation_search;
    }

    @Override
    protected void setupActionBar() {
        actionBar = ActionBarFactory.create(16, getConference());
        actionBar.setTitle(getString(R.string.universal_search));
    }

    @Override
    public List search(CharSequence query) {
        try {
            Dao<PresentationData, String> dao = DatabaseHelper.getHelper(this).getDaoFor(PresentationData.class);
            QueryBuilder<PresentationData, String> builder = dao.queryBuilder();
            builder.where().eq("appEventID", new SelectArg(getConference().getAppEventId()))
                    .and().like("presentationTitle", new SelectArg("%" + query + "%"));
            builder.orderBy("presentationTitle", true);
            return builder.query();
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public void updateHeader(List list) {
        if (list == null) {
            onLoadError();
            return;
        }
        List<String> titles = new ArrayList<String>();
        for (PresentationData presentation : (List<PresentationData>) list) {
            titles.add(presentation.getTitle());
        }
        showAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // a result only names the presentation; the event has no presentation screen of its own
    }
}
