package com.velnevio.mydefaultpname.feed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the email button to {@link FeedImageActivity#emailClicked()}.
 */
class EmailClickListener extends DebouncingOnClickListener {

    private final FeedImageActivity target;

    /**
     * The binding is taken but not kept; only the target is used.
     */
    EmailClickListener(FeedImageActivity_ViewBinding binding, FeedImageActivity target) {
        this.target = target;
    }

    /**
     * DebouncingOnClickListener ignores further clicks until the main thread has finished the
     * current one.
     */
    @Override
    public void doClick(View v) {
        target.emailClicked();
    }
}
