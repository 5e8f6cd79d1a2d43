/*
 * Searches the current event's stored presentations by title and shows the matches as a sorted,
 * tappable list. search returns the matching rows, or null when the query fails, and updateHeader
 * takes such a list, sorts it in place and shows it. The list is shown through an
 * ESListableAdapter with this activity as its row factory, and bindRow fills each row with the
 * title and thumbnail binders built in onCreate. A tap opens PresentationDisplayActivity for the
 * row at that position.
 */
package com.velnevio.mydefaultpname.navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.SearchListActivity;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.di.ImageOptionsModule;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.listable.ESListableAdapter;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationDisplayActivity;
import com.velnevio.mydefaultpname.presentations.PresentationSuperSessionComparator;
import com.velnevio.mydefaultpname.presentations.PresentationThumbnailBinder;
import com.velnevio.mydefaultpname.presentations.PresentationTimeComparator;
import com.velnevio.mydefaultpname.presentations.PresentationTitleBinder;
import com.velnevio.mydefaultpname.presentations.PresentationTitleFormatter;
import com.velnevio.mydefaultpname.presentations.thumbnails.ThumbnailUrlProvider;
import com.velnevio.mydefaultpname.sessions.Session;
import com.velnevio.mydefaultpname.sessions.SessionRepository;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Universal search: the current event's presentations whose title contains the typed text, in super-session
 * order when the event's presentation settings enable it, else by time; a tap opens the presentation.
 */
public class PresentationSearchActivity extends SearchListActivity
        implements ESListableAdapter.RowFactory<PresentationData> {

    /**
     * Both binders are built in onCreate and used by bindRow for every row.
     */
    private PresentationTitleBinder titleBinder;
    private PresentationThumbnailBinder thumbnailBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title formatter takes the event's presentation number style and whether numbers are
        // shown at all.
        titleBinder = new PresentationTitleBinder(
                new PresentationTitleFormatter(getConfig().getPresNumberStyle(), getConfig().isPresNumberShown()));
        thumbnailBinder = new PresentationThumbnailBinder(imageLoader, ImageOptionsModule.provideImageOptions().get(),
                new ThumbnailUrlProvider(getConference()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.presentation_search;
    }

    @Override
    protected void setupActionBar() {
        actionBar = ActionBarFactory.create(16, getConference());
        actionBar.setTitle(getString(R.string.universal_search));
    }

    /**
     * A row matches when appEventID equals the current event and presentationTitle contains the
     * query anywhere; typing heart gives the pattern %heart%. Both values go in as SelectArg, so
     * they are bound parameters and are not pasted into the SQL. Returns null on SQLException,
     * which updateHeader turns into onLoadError.
     */
    @Override
    public List search(CharSequence query) {
        try {
            Dao<PresentationData, String> dao = DatabaseHelper.getHelper(this).getDaoFor(PresentationData.class);
            QueryBuilder<PresentationData, String> builder = dao.queryBuilder();
            builder.where().eq("appEventID", new SelectArg(getConference().getAppEventId()))
                    .and().like("presentationTitle", new SelectArg("%" + query + "%"));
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
        // Two orders are possible: super-session order when the event enables it, otherwise time
        // order through Presentation wrappers.
        if (getConfig().getPresentationSettings().isSuperSessionsEnabled()) {
            // superSessionOrder is no column: each row takes its session's stored order
            SessionRepository sessions = new SessionRepository(this, getConference());
            // A row with no session id, or whose session is not found or has no super-session
            // order, keeps whatever superSessionOrder it already had before the sort.
            for (Object row : list) {
                PresentationData data = (PresentationData) row;
                Session session = StringUtils.isEmpty(data.getSessionID()) ? null : sessions.findById(data.getSessionID());
                if (session != null && session.getSessionData().getSuperSessionOrder() != null) {
                    data.setSuperSessionOrder(session.getSessionData().getSuperSessionOrder());
                }
            }
            // Sorts the list in place, so the same list object goes on to the adapter.
            Collections.sort(list, new PresentationSuperSessionComparator());
        } else {
            // PresentationTimeComparator compares Presentation objects, not rows, so each row is
            // wrapped with the conference, the wrappers are sorted and their rows are written
            // back. Clearing and refilling keeps the list object that the adapter receives.
            List<Presentation> presentations = new ArrayList<Presentation>();
            for (Object row : list) {
                presentations.add(new Presentation((PresentationData) row, getConference()));
            }
            Collections.sort(presentations, new PresentationTimeComparator());
            list.clear();
            for (Presentation presentation : presentations) {
                list.add(presentation.getPresentationData());
            }
        }
        showAdapter(new ESListableAdapter<PresentationData>(this, R.layout.presentation_row, list, this,
                imageLoader, null));
    }

    /** Each binder binds its own view of the row. */
    @Override
    public void bindRow(View row, PresentationData item, int position, ImageLoader loader, ImageOptions options) {
        // The loader and options parameters go unused; each binder uses what it was given in
        // onCreate.
        titleBinder.bindView(item, row.findViewById(R.id.presentation_title), position);
        thumbnailBinder.bindView(item, row.findViewById(R.id.presentation_thumbnail), position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition returns the row the adapter holds at that position, so a tap follows
        // the sorted order.
        startActivity(PresentationDisplayActivity.createIntent(this,
                (PresentationData) parent.getItemAtPosition(position)));
    }
}
