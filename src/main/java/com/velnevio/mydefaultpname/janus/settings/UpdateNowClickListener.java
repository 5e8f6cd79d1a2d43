/*
 * Handles the update now button. It shows the updating message at once, then starts the download
 * service. The fragment shows a separate message when it later receives a download event.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.janus.JanusDownloadService;

final class UpdateNowClickListener implements View.OnClickListener {
    final JanusSettingsFragment fragment;

    UpdateNowClickListener(final JanusSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.showMessage(fragment.getString(R.string.updating_event_list));
        fragment.getActivity().startService(JanusDownloadService.newIntent(fragment.getActivity()));
    }
}
