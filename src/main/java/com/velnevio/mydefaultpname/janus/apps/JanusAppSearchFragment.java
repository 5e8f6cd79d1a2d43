/*
 * Lists stored events in a recycler and loads the one that is tapped. When the search argument is
 * set, a text box is shown and every edit reloads the list with the box's full text. Otherwise the
 * box is hidden. loadData asks the DAO for the matching events. onDataLoaded keeps the resulting
 * list in events and builds a fresh adapter over it, so a tap's position maps back to an event id.
 * That id starts the container service and shows the progress dialog. The host activity must be a
 * JanusLoadActivity, because onResume and taps cast to it, and configProvider must be set before
 * onActivityCreated.
 */
package com.velnevio.mydefaultpname.janus.apps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.DagBaseRecyclerFragment;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.janus.JanusConfigProvider;
import com.velnevio.mydefaultpname.janus.JanusJson;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the stored events matching the typed text (search box shown) or all of them; a tap loads
 * the event.
 */
public class JanusAppSearchFragment extends DagBaseRecyclerFragment implements TextWatcher {

    @Inject
    JanusConfigProvider configProvider;

    /**
     * Package-private so an injector can set it beforehand; when it is still null,
     * onActivityCreated creates one from the application context.
     */
    JanusAppDataDao appDataDao;
    /**
     * Empty until the first onDataLoaded. Each load replaces the list rather than changing it, and
     * click positions index into it.
     */
    private List<JanusAppData> events = Collections.emptyList();

    /**
     * The flag travels in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static Fragment newInstance(boolean showSearch) {
        JanusAppSearchFragment fragment = new JanusAppSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("showSearchExtra", showSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.janus_app_search;
    }

    boolean showsSearch() {
        // With no arguments, as from the subclass's newInstance, this is false and the search box
        // stays hidden.
        return getArguments() != null && getArguments().getBoolean("showSearchExtra");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps a DAO that was set before this point, such as one injected into the my-events
        // subclass.
        if (appDataDao == null) {
            appDataDao = new JanusAppDataDao(getActivity().getApplicationContext());
        }
        JanusJson config = configProvider.getJanusJson();
        contentView.setBackgroundColor(config.getBackgroundColor());
        EditText searchText = (EditText) contentView.findViewById(R.id.search_text);
        searchText.setVisibility(showsSearch() ? View.VISIBLE : View.GONE);
        // The listener is attached even when the box is hidden; a hidden box gets no typing, so it
        // triggers no reloads.
        searchText.addTextChangedListener(this);
        setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((JanusLoadActivity) getActivity()).selectMenuItem(getMenuIndex());
    }

    int getMenuIndex() {
        // The value is passed to the activity's selectMenuItem on every resume: 1 with search
        // shown, 2 without. The my-events subclass returns 4.
        return showsSearch() ? 1 : 2;
    }

    @Override
    public boolean isAutoLoadEnabled() {
        return true;
    }

    @Override
    public Object loadData(CharSequence query) {
        // A null query becomes an empty string, so the DAO never receives null.
        return appDataDao.search(query == null ? "" : query.toString());
    }

    @Override
    public void onDataLoaded(Object data) {
        // Unchecked cast: data must be the List<JanusAppData> that loadData returned.
        events = (List<JanusAppData>) data;
        getRecyclerView().setAdapter(new com.velnevio.mydefaultpname.recycler.RecyclerBuilder<JanusAppData>()
                .setItems(events).setFormatter(new JanusCellFormatter())
                .setRenderer(new JanusCellRenderer(imageLoader, imageOptions))
                .setOnItemClickListener(this).setLayout(R.layout.janus_app_cell).build(getActivity()));
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The position indexes events, the same list the adapter was given, so the two stay
        // aligned until the next load.
        getActivity().startService(ContainerService.newIntent(getActivity(), events.get(position).getEventId()));
        ((JanusLoadActivity) getActivity()).showProgressDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit reloads using the whole current text, not just the changed characters.
        load(s.toString());
    }
}
