/*
 * Screen where the user writes a comment on a feed item and posts it. onCreate tints the status
 * bar, post button and comment icon from the app config and reads the FeedData parcel. postComment
 * rejects empty text. Otherwise it fills the FeedData with the comment, account id and a
 * timestamp, hands it to FeedCommentPoster and returns to the feed.
 */
package com.velnevio.mydefaultpname.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.base.DagBaseActivity;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.ConferenceSyncer;
import com.velnevio.mydefaultpname.sync.ServerSyncer;
import com.velnevio.mydefaultpname.sync.SyncDataSource;
import com.velnevio.mydefaultpname.utils.StatusBarTinter;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ViewTinter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FeedNewCommentActivity extends DagBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.feed_comment_icon)
    ImageView commentIcon;
    @BindView(R.id.feed_comment_text)
    TextView commentText;
    @BindView(R.id.post)
    TextView post;
    @BindView(R.id.new_comment)
    EditText newComment;

    private FeedData feedData;

    /**
     * The "FEED" extra key must match the one read at the end of onCreate.
     */
    public static Intent createIntent(Context context, FeedData feedData) {
        Intent intent = new Intent(context, FeedNewCommentActivity.class);
        intent.putExtra("FEED", feedData);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar(toolbar);
        StatusBarTinter.tint(this,
                EventScribeApplication.getConfig().getNavigationForegroundColor(),
                EventScribeApplication.getConfig().getNavigationBackgroundColor());

        post.setTextColor(EventScribeApplication.getConfig().getNavigationForegroundColor());

        // The icon and its label share the navigation background color, while the post button uses
        // the foreground color.
        int comIconColor = EventScribeApplication.getConfig().getNavigationBackgroundColor();
        ViewTinter.tint(commentIcon, comIconColor);
        commentText.setTextColor(comIconColor);

        feedData = getIntent().getParcelableExtra("FEED");
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.feed_new_comment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        NewCommentMenu toolbarMenu = new NewCommentMenu(this, getString(R.string.new_comment),
                EventScribeApplication.getConfig().getNavigationForegroundColor(),
                EventScribeApplication.getConfig().getNavigationBackgroundColor());
        toolbarMenu.setUp(toolbar, menu, getMenuInflater());
        return true;
    }

    @OnClick(R.id.post)
    void postComment(View view) {
        // The negated isNotEmpty means empty text only shows a prompt and nothing is posted.
        if (!StringUtils.isNotEmpty(newComment.getText().toString())) {
            showMessage(getString(R.string.add_comment_to_post));

        } else {
            // The FeedData received through the intent is changed in place and becomes the posted
            // comment, so these setters must run before post.
            feedData.setCommentText(newComment.getText().toString());
            feedData.setAccountId(EventScribeApplication.getAccount().getAccountID());
            // Month and day appear without leading zeros, on a 12-hour clock with an AM/PM marker,
            // formatted in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy hh:mm:ss a", Locale.getDefault());
            feedData.setDate(sdf.format(Calendar.getInstance().getTime()));
            // SyncDataSource is given a null conference here. The poster also receives conference
            // and server syncers built from the application context.
            new FeedCommentPoster(new SyncDataSource(getApplicationContext(), null),
                    new ConferenceSyncer(getApplicationContext()),
                    new ServerSyncer(getApplicationContext())).post(feedData, null);

            // The feed is opened for the app event id from config and this screen is finished, so
            // back navigation does not return to the editor.
            Navigator.openFeed(getApplication(), EventScribeApplication.getConfig().getAppEventID());
            finish();
        }
    }
}
