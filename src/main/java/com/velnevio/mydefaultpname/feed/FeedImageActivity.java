/*
 * Shows a feed item's photo full screen and lets the user save it or share it by tweet, Facebook,
 * email or text message. onCreate reads the FeedData parcel from the intent and wraps it in a
 * FeedImageShareable. It then colors the share bar and status bar from the app config and starts
 * loading the photo without caching or scaling. Each share handler takes its image from the
 * shareable's getShareFile. Saving first goes through a storage permission request, and the
 * handed-over callback does the work.
 */
package com.velnevio.mydefaultpname.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.base.DagBaseActivity;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.images.ImageLoadListener;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.janus.ToolbarMenu;
import com.velnevio.mydefaultpname.permissions.StoragePermissions;
import com.velnevio.mydefaultpname.utils.EmailUtils;
import com.velnevio.mydefaultpname.utils.FileUtils;
import com.velnevio.mydefaultpname.utils.NavigationColorizer;
import com.velnevio.mydefaultpname.utils.StatusBarTinter;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.IOException;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FeedImageActivity extends DagBaseActivity {

    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.tweet)
    TextView tweet;
    @BindView(R.id.facebook)
    TextView facebook;
    @BindView(R.id.email)
    TextView email;
    @BindView(com.facebook.stetho.R.id.text)
    TextView text;
    @BindView(R.id.image_iv)
    ImageView image;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.share_buttons)
    LinearLayout shareButtons;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built from feedData in onCreate, it supplies the hashtag and the image file used by every
     * share action.
     */
    FeedImageShareable shareable;
    ImageOptions displayOptions = null;
    ImageLoadListener loadListener = null;
    private ImageOptions unscaledOptions = null;
    private ImageLoadListener progressListener = null;
    private FeedData feedData;

    /**
     * FeedData travels as a Parcelable under "feedDataExtra". The key must match the one read in
     * onCreate.
     */
    public static Intent createIntent(Context c, FeedData feedData) {
        Intent intent = new Intent(c, FeedImageActivity.class);
        intent.putExtra("feedDataExtra", feedData);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUpToolbar(toolbar);
        feedData = getIntent().getParcelableExtra("feedDataExtra");
        shareable = new FeedImageShareable(feedData);

        ConfigInfo configInfo = EventScribeApplication.getConfig();

        NavigationColorizer navigationColorizer = new NavigationColorizer(
                configInfo.getNavigationForegroundColor(),
                configInfo.getNavigationBackgroundColor());
        navigationColorizer.colorize(shareButtons);
        StatusBarTinter.tint(this, configInfo.getNavigationForegroundColor(),
                configInfo.getNavigationBackgroundColor());

        // These options are for the first load: no memory or disk caching and ImageScaleType.NONE,
        // so the photo is decoded at its original size rather than scaled to the view.
        unscaledOptions = new ImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.NONE)
                .build();

        // These are the default image options except for memory caching, kept on the instance. The
        // load in onCreate uses unscaledOptions instead.
        displayOptions = new ImageOptions.Builder()
                .cacheInMemory(false)
                .withDefaults()
                .build();

        loadListener = new FeedImageLoadListener(this);
        progressListener = new FeedImageProgressListener(this);
        // The progress listener, not loadListener, receives the callbacks for this load. Both
        // listeners were given this activity.
        loadImage(image, feedData.getPhoto(), progressListener, unscaledOptions);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.feed_image_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ToolbarMenu toolbarMenu = new ToolbarMenu("", R.menu.empty,
                EventScribeApplication.getConfig().getNavigationForegroundColor(),
                EventScribeApplication.getConfig().getNavigationBackgroundColor());
        toolbarMenu.setUp(toolbar, menu, getMenuInflater());
        return true;
    }

    @OnClick(R.id.save)
    void saveClicked() {
        // Saving needs storage permission. SaveImageCallback receives this activity and is handed
        // to the permission request, so the save runs through that callback rather than here.
        requestPermission(StoragePermissions.STORAGE, new SaveImageCallback(this));
    }

    @OnClick(R.id.tweet)
    void tweetClicked() {
        // A trailing space is appended to the configured hashtag so that text the user types after
        // it stays separate.
        TweetComposer.Builder builder = new TweetComposer.Builder(this)
                .text(shareable.getTweetExtra() + " ");

        // An image is attached only when the shareable returns a file. Otherwise the tweet carries
        // text alone.
        if (shareable.getShareFile() != null) {
            builder.image(buildShareUri(shareable.getShareFile()));
        }

        builder.show();
    }

    @OnClick(R.id.facebook)
    void facebookClicked() {
        // The Facebook, email and text handlers all pass the same share file, which may be null,
        // and supply no text of their own.
        EmailUtils.shareToFacebook(this, null, shareable.getShareFile());
    }

    @OnClick(R.id.email)
    void emailClicked() {
        EmailUtils.sendEmail(this, null, null, null, shareable.getShareFile());
    }

    @OnClick(com.facebook.stetho.R.id.text)
    void textClicked() {
        EmailUtils.sendText(this, shareable.getShareFile());
    }

    /**
     * Copies the image into an images folder under the app cache and returns a content URI for the
     * copy through the FileProvider authority formed from the package name plus ".fileprovider".
     * For example, a file named a.jpg becomes cache/images/a.jpg. FileProvider only issues URIs
     * for files in directories configured for that authority.
     */
    private Uri buildShareUri(File shareFile) {
        File shareCopy = new File(getCacheDir(), "images/" + shareFile.getName());
        FileUtils.prepareFile(shareCopy);

        try {
            FileUtils.copyFile(shareFile, shareCopy);
        } catch (IOException e) {
            // Do nothing
        }

        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                shareCopy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only when the image view carries a tag. The cast requires that whatever set
        // the tag stored a PhotoViewAttacher.
        if (image.getTag() != null) {
            ((PhotoViewAttacher) image.getTag()).cleanup();
        }
    }

    /**
     * Routes every load through FeedImageShareHelper with the given options and listener.
     */
    private void loadImage(ImageView imgView, String imgUrl,
                           ImageLoadListener listener, ImageOptions displayOption) {
        FeedImageShareHelper.load(imgView, imgUrl,
                displayOption, listener);
    }
}
