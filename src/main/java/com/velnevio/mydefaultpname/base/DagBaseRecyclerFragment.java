package com.velnevio.mydefaultpname.base;

import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.velnevio.HCEAConnect2018.R;

/**
 * A fragment showing a list: loadData runs off the UI thread when the fragment resumes (every time
 * with auto load, otherwise once per view) and its result goes to onDataLoaded on the UI thread.
 */
public abstract class DagBaseRecyclerFragment extends DagBaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.content_view)
    protected View contentView;

    private boolean loaded;

    public abstract Object loadData(CharSequence query);

    public abstract void onDataLoaded(Object data);

    public boolean isAutoLoadEnabled() {
        return true;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With auto load off, data loads once per view. loaded is reset in onDestroyView, so a
        // recreated view loads again.
        if (isAutoLoadEnabled() || !loaded) {
            load(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }

    /**
     * Loads the data for the query in the background and hands it to onDataLoaded while the
     * fragment is still added.
     */
    protected void load(CharSequence query) {
        // Set before the task starts, so a resume while it runs starts no second load when auto
        // load is off.
        loaded = true;
        new LoadTask(this).execute(query);
    }

    static final class LoadTask extends AsyncTask<CharSequence, Void, Object> {
        private final DagBaseRecyclerFragment fragment;

        LoadTask(DagBaseRecyclerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected Object doInBackground(CharSequence... query) {
            // Runs off the UI thread, so loadData must not touch views. query[0] is null for the
            // load started on resume.
            return fragment.loadData(query[0]);
        }

        @Override
        protected void onPostExecute(Object data) {
            // The result is dropped when the fragment was removed or its view destroyed during the
            // load, because onDataLoaded works on the views.
            if (fragment.isAdded() && fragment.getView() != null) {
                fragment.onDataLoaded(data);
            }
        }
    }
}
