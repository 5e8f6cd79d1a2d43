/*
 * Connects FeedImageActivity's annotated fields and click handlers to the inflated views. The
 * constructor looks up each id under source and casts it to the field's type. It also keeps the
 * five clickable views in separate fields so unbind can detach their listeners. unbind clears
 * every field and listener once; a second call throws.
 */
package com.velnevio.mydefaultpname.feed;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;

public class FeedImageActivity_ViewBinding implements Unbinder {
  private FeedImageActivity target;

  /**
   * These five references are kept so unbind can remove the click listeners after target's fields
   * have been nulled.
   */
  private View saveButton;
  private View tweetButton;
  private View facebookButton;
  private View emailButton;
  private View textButton;

  public FeedImageActivity_ViewBinding(FeedImageActivity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming this field and method if the id is absent, so
    // the layout must contain every bound id.
    View save = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'saveClicked'");
    target.save = Utils.castView(save, R.id.save, "field 'save'", TextView.class);
    saveButton = save;
    // The listener receives both this binding and the activity, the same pattern used for the
    // other four share views.
    save.setOnClickListener(new SaveClickListener(this, target));

    View tweet = Utils.findRequiredView(source, R.id.tweet, "field 'tweet' and method 'tweetClicked'");
    target.tweet = Utils.castView(tweet, R.id.tweet, "field 'tweet'", TextView.class);
    tweetButton = tweet;
    tweet.setOnClickListener(new TweetClickListener(this, target));

    View facebook = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'facebookClicked'");
    target.facebook = Utils.castView(facebook, R.id.facebook, "field 'facebook'", TextView.class);
    facebookButton = facebook;
    facebook.setOnClickListener(new FacebookClickListener(this, target));

    View email = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'emailClicked'");
    target.email = Utils.castView(email, R.id.email, "field 'email'", TextView.class);
    emailButton = email;
    email.setOnClickListener(new EmailClickListener(this, target));

    // This view is looked up by an id from the com.facebook.stetho R class, matching the
    // annotation on the activity's text field.
    View text = Utils.findRequiredView(source, com.facebook.stetho.R.id.text, "field 'text' and method 'textClicked'");
    target.text = Utils.castView(text, com.facebook.stetho.R.id.text, "field 'text'", TextView.class);
    textButton = text;
    text.setOnClickListener(new TextClickListener(this, target));

    target.image = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.shareButtons = Utils.findRequiredViewAsType(source, R.id.share_buttons, "field 'shareButtons'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FeedImageActivity target = this.target;
    // target is set to null right after this check, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.tweet = null;
    target.facebook = null;
    target.email = null;
    target.text = null;
    target.image = null;
    target.progressBar = null;
    target.rootView = null;
    target.shareButtons = null;
    target.toolbar = null;

    // Listeners are removed through the separately kept view references because target's fields
    // are already null at this point.
    saveButton.setOnClickListener(null);
    saveButton = null;
    tweetButton.setOnClickListener(null);
    tweetButton = null;
    facebookButton.setOnClickListener(null);
    facebookButton = null;
    emailButton.setOnClickListener(null);
    emailButton = null;
    textButton.setOnClickListener(null);
    textButton = null;
  }
}
