package com.velnevio.mydefaultpname.feed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes a click on the tweet button to {@link FeedImageActivity#tweetClicked()}.
 */
class TweetClickListener extends DebouncingOnClickListener {

    private final FeedImageActivity target;

    /**
     * The binding is taken but not kept; only the target is used.
     */
    TweetClickListener(FeedImageActivity_ViewBinding binding, FeedImageActivity target) {
        this.target = target;
    }

    /**
     * DebouncingOnClickListener ignores further clicks until the main thread has finished the
     * current one.
     */
    @Override
    public void doClick(View v) {
        target.tweetClicked();
    }
}
