/*
 * Opens the unlock code popup from the settings fragment. It passes localized title and info
 * strings, which the popup shows as its title and its HTML-rendered message.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;

import com.velnevio.HCEAConnect2018.R;

final class UnlockClickListener implements View.OnClickListener {
    final JanusSettingsFragment fragment;

    UnlockClickListener(final JanusSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        fragment.startActivity(UnlockCodePopup.createIntent(fragment.getActivity(),
                fragment.getString(R.string.unlock_code),
                fragment.getString(R.string.unlock_code_info)));
    }
}
