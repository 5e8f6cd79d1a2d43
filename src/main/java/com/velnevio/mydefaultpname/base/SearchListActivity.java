package com.velnevio.mydefaultpname.base;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.capture.QrScanLauncher;
import com.velnevio.mydefaultpname.events.AchievementEvent;
import com.velnevio.mydefaultpname.qrcodes.QrScanEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * A searchable list screen: its layout holds the android.R.id.list ListView and may hold a
 * search_text field and an empty_text view. After create, and whenever the search text changes,
 * search runs and its rows go to updateHeader, which calls showAdapter.
 */
public abstract class SearchListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Starts empty, so the first search in onPostCreate runs with an empty query.
     */
    protected String searchText = "";
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = (ListView) findViewById(android.R.id.list);
        // android.R.id.list is required. A layout without it throws here.
        listView.setOnItemClickListener(this);
        // registered until destroyed, so a scan made in the scanner screen still reaches this one
        EventBus.getDefault().register(this);
        // The search field is optional. Without it, searches run only after create and after
        // achievements.
        EditText searchField = (EditText) findViewById(R.id.search_text);
        if (searchField != null) {
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit searches again immediately, on the UI thread.
                    reloadList(s.toString());
                }
            });
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // the subclass has finished onCreate, so the first search can run
        reloadList(searchText);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate. Without it, the bus keeps the destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** The rows matching the query. */
    public abstract List search(CharSequence query);

    /** Shows the rows search returned (through showAdapter). */
    public abstract void updateHeader(List list);

    public void reloadList(CharSequence query) {
        // Keeps the last query, so a reload after an achievement repeats it.
        searchText = query.toString();
        updateHeader(search(query));
    }

    protected void showAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        // Optional. The list shows this view when the adapter has no rows.
        TextView empty = (TextView) findViewById(R.id.empty_text);
        if (empty != null) {
            listView.setEmptyView(empty);
        }
    }

    protected void onLoadError() {
        Toast.makeText(this, R.string.list_load_error, Toast.LENGTH_LONG).show();
    }

    /** A scanned code no screen claimed: handled here when this screen's QR item opened the scanner. */
    @Subscribe
    public void onEvent(QrScanEvent event) {
        // Every list screen still alive receives each scan. QrScanLauncher lets only the one that
        // opened the scanner act on it.
        QrScanLauncher.handle(this, event);
    }

    /** An achievement changes what the lists show: search again. */
    @Subscribe
    public void onEvent(AchievementEvent event) {
        // The event may arrive off the UI thread, and reloadList touches views, so the reload runs
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reloadList(searchText);
            }
        });
    }
}
