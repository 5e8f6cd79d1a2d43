/*
 * Shows one presentation's details, first slide, bookmark toggle, audio and PDF buttons, and
 * reacts to playback events. onCreate reads the PresentationData extra, refreshes it from the
 * database, wraps it in a Presentation and fills the views. Clicks toggle and save the bookmark,
 * post a PlayEvent, or open the PDF in the browser. Audio runs in PresentationPlayerService, which
 * is started here when the slide has audio and stopped in onDestroy; its ready and completed
 * events update a status line. EventBus registration in onCreate is paired with unregistering in
 * onDestroy.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.di.ImageOptionsModule;
import com.velnevio.mydefaultpname.exceptions.SlideNotDownloadedException;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.presentations.events.PlayEvent;
import com.velnevio.mydefaultpname.presentations.events.PlaybackCompletedEvent;
import com.velnevio.mydefaultpname.presentations.events.PlaybackReadyEvent;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one presentation (extra "presentationExtra", read again from the store as the screen opens) after its
 * schedule values are copied: title, date, time length, room, track and badges (those that have a value), its
 * first slide (downloads queued when it is not on the device), a bookmark toggle that saves the row, the slide's
 * audio (PresentationPlayerService) and the PDF.
 */
public class PresentationDisplayActivity extends BaseActivity implements View.OnClickListener {

    /** The slide shown; slides are numbered from 1. */
    static final int SLIDE = 1;

    /**
     * Non-null once onCreate has built it, before super.onCreate calls setupActionBar.
     */
    Presentation presentation = null;

    public static Intent createIntent(Context c, PresentationData presentation) {
        return new Intent(c, PresentationDisplayActivity.class).putExtra("presentationExtra", presentation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate because setupActionBar reads the title.
        PresentationData data = (PresentationData) getIntent().getSerializableExtra("presentationExtra");
        // refresh reloads the row's fields from the database by its id. On failure the extra's
        // values are kept and the error is logged.
        try {
            // the stored row, not the copy the list made when it was built
            DatabaseHelper.getHelper(this).getDaoFor(PresentationData.class).refresh(data);
        } catch (SQLException e) {
            Crashlytics.logException(e);
        }
        presentation = new Presentation(data, getConference());
        // Runs before super.onCreate and before any getter below reads the presentation's display
        // values.
        presentation.initPresentationValues();
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        ((TextView) findViewById(R.id.presentation_title)).setText(presentation.getTitle());
        // Date and time length are joined by a middle dot into one line, and room and track follow
        // as their own lines. For example, date Day 1, length 30 min, empty room and track
        // Cardiology give Day 1 · 30 min and then Cardiology. If both date and length are empty,
        // the joined text is empty and the outer parts drops it.
        List<String> info = parts(TextUtils.join(" · ", parts(presentation.getDisplayDate(), presentation.getTimeLength())),
                presentation.getRoom(), presentation.getTrack());
        if (presentation.hasBadges()) {
            // Badges add one more line carrying their count.
            info.add(getString(R.string.presentation_badges, presentation.getBadges().size()));
        }
        ((TextView) findViewById(R.id.presentation_info)).setText(TextUtils.join("\n", info));
        try {
            ((ImageView) findViewById(R.id.presentation_slide)).setImageBitmap(presentation.getSlideBitmap(SLIDE,
                    false, ImageOptionsModule.provideImageOptions().get()));
        } catch (SlideNotDownloadedException e) {
            // When the slide is not on the device, a download is queued and the image view keeps
            // its layout content.
            presentation.downloadSlides(false);
        }
        CheckBox bookmark = (CheckBox) findViewById(R.id.presentation_bookmark);
        bookmark.setChecked(presentation.isBookmarked());
        bookmark.setOnClickListener(this);
        View play = findViewById(R.id.presentation_play);
        play.setOnClickListener(this);
        // Starting the service now lets slide 1's audio prepare before any tap. Without audio, the
        // play button is hidden, so the play branch of onClick cannot fire.
        if (presentation.hasAudio(false)) {
            // the player prepares the slide's audio now, so a PlayEvent finds it running
            startService(new Intent(this, PresentationPlayerService.class)
                    .putExtra(PresentationPlayerService.EXTRA_AUDIO_URI, presentation.getSlideAudioURI(SLIDE, false))
                    .putExtra(PresentationPlayerService.EXTRA_POSITION, SLIDE));
        } else {
            play.setVisibility(View.GONE);
        }
        View pdf = findViewById(R.id.presentation_pdf);
        pdf.setOnClickListener(this);
        // The PDF button is visible only when a PDF exists and the account has access to it.
        pdf.setVisibility(presentation.hasPdf() && presentation.hasPdfAccess() ? View.VISIBLE : View.GONE);
    }

    /** The texts that have a value. */
    private static List<String> parts(String... texts) {
        // Keeps the given order and drops every text that isNotEmpty rejects.
        List<String> parts = new ArrayList<String>();
        for (String text : texts) {
            if (StringUtils.isNotEmpty(text)) {
                parts.add(text);
            }
        }
        return parts;
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching a screen being destroyed, and stopping the service
        // ends the audio started for this screen.
        EventBus.getDefault().unregister(this);
        stopService(new Intent(this, PresentationPlayerService.class));
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.presentation_display;
    }

    @Override
    protected void setupActionBar() {
        actionBar = ActionBarFactory.create(16, getConference());
        actionBar.setTitle(presentation.getTitle());
    }

    @Override
    public void onClick(View view) {
        // Three views share this listener, so a click that is neither the bookmark nor play is the
        // PDF button.
        if (view.getId() == R.id.presentation_bookmark) {
            // The toggle changes the in-memory row, and update writes it back by its id; a failed
            // write is only logged.
            presentation.toggleBookmark();
            try {
                DatabaseHelper.getHelper(this).getDaoFor(PresentationData.class)
                        .update(presentation.getPresentationData());
            } catch (SQLException e) {
                Crashlytics.logException(e);
            }
        } else if (view.getId() == R.id.presentation_play) {
            // The service's onPlay releases its current player and prepares this URI again before
            // playing.
            EventBus.getDefault().post(new PlayEvent(SLIDE, presentation.getSlideAudioURI(SLIDE, false)));
        } else {
            Navigator.openInBrowser(this, presentation.getPDFUrl());
        }
    }

    @Subscribe
    public void onEvent(PlaybackReadyEvent event) {
        // Only slide 1 is shown, so events for other positions are ignored.
        if (event.getPosition() == SLIDE) {
            ((TextView) findViewById(R.id.presentation_play_state)).setText(R.string.presentation_audio_ready);
        }
    }

    @Subscribe
    public void onEvent(PlaybackCompletedEvent event) {
        if (event.getPosition() == SLIDE) {
            ((TextView) findViewById(R.id.presentation_play_state)).setText(R.string.presentation_audio_completed);
        }
    }
}
