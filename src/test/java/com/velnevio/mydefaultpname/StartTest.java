/*
 * Boots the launcher screen under Robolectric and dumps its visible text to standard output. It
 * then renders the screen to target/launcher.png and checks the shared HTTP client, the secondary
 * menu icons, the first fragment and the toolbar title. A second test drives the consent flow: a
 * fresh launcher starts GdprActivity, accepting there finishes it, and a launcher opened
 * afterwards starts nothing.
 */
package com.velnevio.mydefaultpname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.gdpr.GdprActivity;
import com.velnevio.mydefaultpname.janus.JanusFindEventsFragment;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The manifest's application boots the graph and the launcher shows; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherStartsWithBundledConfig() throws Exception {
        // setup() runs the activity through create, start and resume, so its views and first
        // fragment exist before they are read.
        JanusLoadActivity activity = Robolectric.buildActivity(JanusLoadActivity.class).setup().get();

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        LinearLayout icons = (LinearLayout) activity.findViewById(R.id.secondary_menu_icons);
        StringBuilder screen = new StringBuilder("Title: " + toolbar.getTitle() + "\n");
        collectText(activity.getWindow().getDecorView(), screen);
        System.out.println(screen);

        // Measure and layout must come before draw so every view has a 480x800 frame; the bitmap
        // has the same size so the whole window fits.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels here only because the class runs in Robolectric's native
        // graphics mode.
        root.draw(new Canvas(bitmap));
        // The directory is created first because FileOutputStream fails when the parent directory
        // is missing; mkdirs does nothing when it already exists.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertNotNull(EventScribeApplication.getHttpClient());
        assertTrue(icons.getChildCount() > 0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof JanusFindEventsFragment);
        assertEquals("HCEA Connect 2018", toolbar.getTitle().toString());
    }

    @Test
    public void consentShowsUntilAccepted() {
        // The launcher is paused and stopped before its started intents are read, and the first
        // one must target the consent screen.
        Intent gdpr = shadowOf(Robolectric.buildActivity(JanusLoadActivity.class).setup().pause().stop().get()).getNextStartedActivity();
        assertEquals(GdprActivity.class.getName(), gdpr.getComponent().getClassName());
        GdprActivity consent = Robolectric.buildActivity(GdprActivity.class, gdpr).setup().get();
        // Accepting must finish the consent screen, and a second fresh launcher then starts no
        // activity, so the acceptance outlives that activity.
        consent.findViewById(R.id.gdpr_accept).performClick();
        assertTrue(consent.isFinishing());
        assertNull(shadowOf(Robolectric.buildActivity(JanusLoadActivity.class).setup().pause().stop().get()).getNextStartedActivity());
    }

    /**
     * Walks the view tree depth first, writing each visible non-empty TextView's text on its own
     * line. Visibility is checked only on the TextView itself, so text inside a hidden ViewGroup
     * is still collected.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
