package com.velnevio.mydefaultpname.service;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageFiles;
import com.velnevio.mydefaultpname.presentations.Presentation;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.presentations.PresentationTest;
import com.velnevio.mydefaultpname.schedules.ScheduleData;
import com.velnevio.mydefaultpname.tasks.TaskExecutor;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P2: bookmarking queues the slide download (QueueService), syncs the calendar and fetches the PDF. */
@RunWith(RobolectricTestRunner.class)
public class QueueServiceTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private Presentation p;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("server.url", server.url("/").toString());
        ScheduleData s = new ScheduleData();
        s.setAppEventID("34");
        s.setSchedulePresentationID("78");
        s.setPdfUrl("http://h/x/handout.pdf");
        s.setPdfToken("tok");
        PresentationTest.dao(ScheduleData.class).create(s);
        PresentationData d = PresentationTest.data();
        d.setBookmarked("0");
        d.setStartUNIX("3600");
        d.setEndUNIX("7200");
        p = new Presentation(d, PresentationTest.event("0"));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        ImageLoader.getInstance().clearDiskCache();
        server.shutdown();
    }

    private void handle(Intent intent) throws Exception {
        TaskExecutor.executor.submit(() -> { }).get();
        Robolectric.buildService(QueueService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void bookmarkQueuesSlidesSyncsCalendarAndFetchesPdf() throws Exception {
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR, WRITE_EXTERNAL_STORAGE);
        PrefUtils.getPreferences().edit().putInt("calendarFavsOption", 3).commit();
        server.enqueue(new MockResponse().setBody("PDF"));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody("s2"));
        server.enqueue(new MockResponse().setBody("s3"));
        p.toggleBookmark();
        Intent queued = shadowOf(app).getNextStartedService();
        assertEquals(List.of(p.getFilenameURL("1", false), p.getFilenameURL("2", false), p.getFilenameURL("3", false)),
                queued.getStringArrayListExtra("imageUris"));
        handle(queued);
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tok.pdf");
        assertEquals("PDF", new String(Files.readAllBytes(pdf.toPath())));
        assertEquals("/s//56.pdf", server.takeRequest().getPath());
        assertNull(ImageFiles.getFile(p.getFilenameURL("1", false)));
        assertEquals("s3", new String(Files.readAllBytes(ImageFiles.getFile(p.getFilenameURL("3", false)).toPath())));
        assertEquals("1 1", p.getPresentationData().getBookmarked() + " " + p.getEventCalendarId());

        p.toggleBookmark();
        assertEquals("0 null", p.getPresentationData().getBookmarked() + " " + p.getEventCalendarId());
        assertEquals(1, shadowOf(app.getContentResolver()).getDeletedUris().size());
    }

    @Test
    public void nothingFetchedWithoutPermissionWifiOrAccess() throws Exception {
        for (int i = 0; i < 3; i++) {
            server.enqueue(new MockResponse().setResponseCode(404));
        }
        p.toggleBookmark(true);
        handle(shadowOf(app).getNextStartedService());
        assertEquals(3, server.getRequestCount());
        assertNull(p.getEventCalendarId());
        PrefUtils.getPreferences().edit().putBoolean("wifiOnly", true).commit();
        p.downloadSlides(true);
        handle(shadowOf(app).getNextStartedService());
        assertEquals(3, server.getRequestCount());
        p.getConference().getAccount().setAccountID(null);
        p.downloadSlides(true);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
