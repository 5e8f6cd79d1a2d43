package com.velnevio.mydefaultpname.janus;

import android.view.View;

/**
 * The "find event" button opens the app search tab.
 */
final class FindEventClickListener implements View.OnClickListener {
    final JanusFindEventsFragment fragment;

    FindEventClickListener(JanusFindEventsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Precondition: the fragment is attached to a JanusLoadActivity, otherwise the cast fails.
     */
    @Override
    public final void onClick(View view) {
        ((JanusLoadActivity) fragment.getActivity()).onTabSelected("101");
    }
}
