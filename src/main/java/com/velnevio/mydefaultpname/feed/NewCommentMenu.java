/*
 * Builds the toolbar of the new-comment screen from the given title and colours. It passes the
 * empty menu resource, so no action items appear.
 */
package com.velnevio.mydefaultpname.feed;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.janus.ToolbarMenu;

/**
 * The new-comment toolbar: title and colours, no menu items, and a back arrow that closes the
 * screen without posting.
 */
class NewCommentMenu extends ToolbarMenu {

    private final FeedNewCommentActivity activity;

    NewCommentMenu(FeedNewCommentActivity activity, String title, int foregroundColor,
                   int backgroundColor) {
        super(title, R.menu.empty, foregroundColor, backgroundColor);
        this.activity = activity;
    }

    @Override
    public void setUp(Toolbar toolbar, Menu menu, MenuInflater inflater) {
        super.setUp(toolbar, menu, inflater);
        // The back arrow only finishes the activity; nothing typed is posted.
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
