/*
 * Settings screen with three buttons. Update now starts the download service, unlock opens the
 * unlock code popup, and refresh zeroes the stored download time. Once the activity is created, it
 * reads the config JSON from the injected provider, uses it to colour the background and the
 * update button, and attaches the listeners. It subscribes to download and sync events, removes
 * each one as a sticky event, and shows a matching message on the UI thread.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.DagBaseFragment;
import com.velnevio.mydefaultpname.events.SyncEvent;
import com.velnevio.mydefaultpname.janus.JanusConfigProvider;
import com.velnevio.mydefaultpname.janus.JanusDownloadedEvent;
import com.velnevio.mydefaultpname.janus.JanusJson;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;
import com.velnevio.mydefaultpname.utils.views.ViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class JanusSettingsFragment extends DagBaseFragment {


    @BindView(R.id.update_now) Button updateNow;
    @BindView(R.id.unlock_event) Button unlockEvent;
    @BindView(R.id.refresh) Button refresh;

    @Inject JanusConfigProvider provider;

    private JanusJson janusJson;

    @Override protected final int getLayoutId() {
        return R.layout.janus_settings;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider must already be injected here. The JSON is read once and is not reread when
        // a later download arrives.
        janusJson = provider.getJanusJson();
        updateNow.setOnClickListener(new UpdateNowClickListener(this));
        unlockEvent.setOnClickListener(new UnlockClickListener(this));
        refresh.setOnClickListener(new RefreshClickListener(this));
        rootView.setBackgroundColor(janusJson.getBackgroundColor());
        ViewUtils.tintBackground(updateNow, janusJson.getNavigationBackgroundColor());
        ViewUtils.tintBackground(unlockEvent, getResources().getColor(R.color.janus_green));
        ViewUtils.tintBackground(refresh, getResources().getColor(R.color.grey));
    }

    @Override public void onResume() {
        // Selects menu item index 3 in the host. The hosting activity must be a JanusLoadActivity,
        // or the cast fails.
        super.onResume();
        ((JanusLoadActivity) getActivity()).selectMenuItem(3);
    }

    /**
     * Priority 1 runs this handler ahead of default-priority subscribers to the same event.
     */
    @Subscribe(priority = 1)
    public void onEvent(final JanusDownloadedEvent event) {
        eventBus.removeStickyEvent(event);
        getActivity().runOnUiThread(new EventListUpdatedRunnable(this));
    }

    @Subscribe
    public void onEvent(final SyncEvent syncEvent) {
        eventBus.removeStickyEvent(syncEvent);
        getActivity().runOnUiThread(new NoInternetRunnable(this));
    }
}
