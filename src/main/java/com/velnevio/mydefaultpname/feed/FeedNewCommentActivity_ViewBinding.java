/*
 * Binds FeedNewCommentActivity's five view fields and routes clicks on the post view to
 * postComment. The post view is also kept in its own field so unbind can detach its listener after
 * clearing the activity's fields. A second unbind throws.
 */
package com.velnevio.mydefaultpname.feed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;

public class FeedNewCommentActivity_ViewBinding implements Unbinder {
  private FeedNewCommentActivity target;

  private View postButton;

  public FeedNewCommentActivity_ViewBinding(final FeedNewCommentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.feed_comment_icon, "field 'commentIcon'", ImageView.class);
    target.commentText = Utils.findRequiredViewAsType(source, R.id.feed_comment_text, "field 'commentText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.post, "field 'post' and method 'postComment'");
    target.post = Utils.castView(view, R.id.post, "field 'post'", TextView.class);
    postButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which keeps a quick double tap from posting the same comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.postComment(clicked);
      }
    });
    target.newComment = Utils.findRequiredViewAsType(source, R.id.new_comment, "field 'newComment'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedNewCommentActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.commentIcon = null;
    target.commentText = null;
    target.post = null;
    target.newComment = null;

    postButton.setOnClickListener(null);
    postButton = null;
  }
}
