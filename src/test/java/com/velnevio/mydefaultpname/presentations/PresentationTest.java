/*
 * Serves a fake event container from MockWebServer and loads it for event 34, then checks the
 * stored presentations from the list to the detail screen. load fills the files map with
 * config.json, data.xml, schedule.json and sessions.json, points the server.url property at the
 * server and runs ContainerService. Any path not in files gets a 404, and tests add slide and PDF
 * paths after loading so later downloads find them. Helpers open PresentationDisplayActivity on a
 * stored row, read texts, reach ORMLite DAOs and skip through started services to one class.
 */
package com.velnevio.mydefaultpname.presentations;

import static android.Manifest.permission.*;
import static com.velnevio.mydefaultpname.favorites.FavoritesPullTest.run;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.exceptions.SlideNotDownloadedException;
import com.velnevio.mydefaultpname.images.ImageFiles;
import com.velnevio.mydefaultpname.navigation.PresentationSearchActivity;
import com.velnevio.mydefaultpname.service.QueueService;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.velnevio.mydefaultpname.sponsors.SponsorData;
import com.velnevio.mydefaultpname.tasks.TaskExecutor;
import com.velnevio.mydefaultpname.utils.PrefUtils;
import com.j256.ormlite.dao.Dao;

import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Presentations loaded with the event, listed, and shown, bookmarked and played on their screen. */
@RunWith(RobolectricTestRunner.class)
public class PresentationTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Request path to response body; the dispatcher reads it per request, so entries added after
     * load are served too.
     */
    private final Map<String, String> files = new HashMap<>();
    /**
     * The file a PDF download is expected to write, named after the pdfToken "tok" given for
     * presentation 78.
     */
    private final File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tok.pdf");

    /** Loads event 34: Key (78: slides, audio, badges, PDF), Break (79, times "TBD"), Workshop (80: all locked). */
    private void load(boolean superSessions) throws Exception {
        String dir = "/app/container/34/";
        // Only isSuperSessionsEnabled follows the argument, while hasSuperSessions is always true,
        // so this flag alone switches the list order.
        files.put(dir + "config.json", config("presNumberStyle:'1',showPresNumber:true,hasSuperSessions:true,"
                + "presentationSettings:{isSuperSessionsEnabled:" + superSessions + "},"));
        // "78 Key 1000 4600 3" means id 78, title Key, start 1000, end 4600 and session end 3;
        // Break has TBD times, and Workshop has aal 1 and a PDF unlock code Z.
        files.put(dir + "data.xml", "<eventInformation>" + row("78 Key 1000 4600 3", "<room>Hall</room><slideCount>1"
                + "</slideCount><aal>2</aal><badges>{badges:[{},{}]}</badges><sessionID>S1</sessionID>")
                + row("79 Break TBD TBD 9", "<sessionID>S2</sessionID>") + row("80 Workshop 1000 3000 5", "<aal>1</aal><pdfUnlockCodes>Z"
                + "</pdfUnlockCodes><sessionID>S3</sessionID>")
                + "<sponsor><spPID>9</spPID></sponsor></eventInformation>");
        // Presentation 78 gets three slides, one audio segment, a PDF with URL and token, and
        // super session label Day 1 with order 3; presentation 80 gets the same counts without URL
        // or label.
        files.put(dir + "schedule.json", "[{schedulePresentationID:'78',presentationSlideCount:'3',presentationAudioMP3"
                + "Segments:'1',presentationPdf:'1',pdfUrl:'http://h/x/handout.pdf',pdfToken:'tok',ssLabel:'Day 1',ssOrder:'3'},"
                + "{schedulePresentationID:'80',presentationSlideCount:'3',presentationAudioMP3Segments:'1',"
                + "presentationPdf:'1'}]");
        // S3's superSessionOrder is "x", which is not a number.
        files.put(dir + "sessions.json", "[{sessionID:'S1',superSessionOrder:'1'},{sessionID:'S2',superSessionOrder:'2'},"
                + "{sessionID:'S3',superSessionOrder:'x'}]");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = files.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        System.setProperty("server.url", server.url("/").toString());
        run(ContainerService.newIntent(getApplication(), "34"));
    }

    /** id, title, start, end and session end, then more fields. */
    private static String row(String values, String more) {
        // Values split on single spaces, so the string must hold exactly five tokens. %1$s reuses
        // the id for number and harvPID, %2$s reuses the title for titleSorting, and the plain %s
        // keep their own order, giving v[0] to v[4] and then more.
        String[] v = values.split(" ");
        return String.format("<presentationData><id>%s</id><number>%1$s</number><harvPID>%1$s</harvPID><title>%s</title>"
                + "<titleSorting>%2$s</titleSorting><startUNIX>%s</startUNIX><endUNIX>%s</endUNIX><sessionStartUnix>1"
                + "</sessionStartUnix><sessionEndUnix>%s</sessionEndUnix><date>June 3, 2018</date>"
                + "<trackName>A|B</trackName>%s</presentationData>", v[0], v[1], v[2], v[3], v[4], more);
    }

    private static String config(String more) {
        return "{appClientID:'12',slideURL:'http://h/s'," + more
                + "account:{accountID:'A',accountKey:'K',accountAccessLevel:'2',accountUCodesPDF:'X1'}}";
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        // Slide images saved through the image loader's disk cache would otherwise still exist in
        // the next test.
        ImageLoader.getInstance().clearDiskCache();
        server.shutdown();
    }

    private static Intent started(Class<?> type) {
        Intent intent;
        // Discards started services of other classes until one of the wanted class comes up, so
        // such a service must have been started.
        while (!type.getName().equals((intent = shadowOf(getApplication()).getNextStartedService())
                .getComponent().getClassName())) {
        }
        return intent;
    }

    /** The presentation screen on the stored row, as a tap in the list opens it. */
    private static PresentationDisplayActivity open(String id) throws Exception {
        return Robolectric.buildActivity(PresentationDisplayActivity.class,
                PresentationDisplayActivity.createIntent(getApplication(), dao(PresentationData.class).queryForId(id))).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static <T> Dao<T, Object> dao(Class<T> type) {
        return DatabaseHelper.getHelper(getApplication()).getDaoFor(type);
    }

    private static ByteArrayInputStream png() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3-by-2 PNG, whose width 3 is what slideWidth later reads from a saved slide.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        return new ByteArrayInputStream(png.toByteArray());
    }

    @Test
    public void listOrdersAndBindsEventPresentationsAndOpensOne() throws Exception {
        load(false);
        PresentationSearchActivity list = Robolectric.buildActivity(PresentationSearchActivity.class).setup().get();
        // Without super sessions the rows come out as 80, 78, 79, and only Key's row shows a
        // thumbnail, marked by the plus sign.
        assertEquals("(80) Workshop,(78) Key+,(79) Break", rows(list));
        ((EditText) list.findViewById(R.id.search_text)).setText("ork");
        assertEquals("(80) Workshop", rows(list));
        // Bookmarks 80 from its own screen; the screen opened from the filtered list's first row
        // must then show the box checked.
        open("80").findViewById(R.id.presentation_bookmark).performClick();
        ((ListView) list.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        assertTrue(((CheckBox) Robolectric.buildActivity(PresentationDisplayActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get().findViewById(R.id.presentation_bookmark)).isChecked());
        load(true);
        // With super sessions on, rows follow superSessionOrder 1 and 2, and S3 with order "x"
        // comes last.
        assertEquals("(78) Key+,(79) Break,(80) Workshop",
                rows(Robolectric.buildActivity(PresentationSearchActivity.class).setup().get()));
        // After the second load, 80 is still bookmarked, and there are one sponsor and three
        // sessions.
        assertEquals("1 1 3", dao(PresentationData.class).queryForId("80").getBookmarked() + " "
                + dao(SponsorData.class).countOf() + " " + dao(SessionData.class).countOf());
    }

    private static String rows(Activity list) {
        ListView view = list.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) {
            // Each row view is built through the adapter, so every row can be read without being
            // laid out on screen.
            View row = view.getAdapter().getView(i, null, view);
            rows.add(((TextView) row.findViewById(R.id.presentation_title)).getText()
                    + (row.findViewById(R.id.presentation_thumbnail).getVisibility() == View.VISIBLE ? "+" : ""));
        }
        return String.join(",", rows);
    }

    @Test
    public void screenShowsValuesCopiedScheduleSlideAndPdf() throws Exception {
        load(false);
        PresentationDisplayActivity screen = open("78");
        // 60 minutes is (4600 - 1000) / 60 seconds, tracks "A|B" show as "A, B", and the two badge
        // entries give "Badges: 2".
        assertEquals("Key|June 3 · 60 minutes\nHall\nA, B\nBadges: 2", text(screen, R.id.presentation_title) + "|"
                + text(screen, R.id.presentation_info));
        // Break has TBD times and no room, so only its date and tracks are shown.
        assertEquals("June 3\nA, B", text(open("79"), R.id.presentation_info));
        // The queue gets three image URIs, matching the schedule's slide count of 3 and not
        // data.xml's 1.
        assertEquals(3, started(QueueService.class).getStringArrayListExtra("imageUris").size());
        SessionData session = dao(SessionData.class).queryForAll().get(0);
        // The label and order come from schedule.json, and the date comes from data.xml.
        assertEquals("Day 1 3 June 3, 2018", session.getSuperSessionLabel() + " " + session.getSuperSessionOrder() + " "
                + session.getDate());
        screen.findViewById(R.id.presentation_pdf).performClick();
        assertEquals("http://h/s//78.pdf", shadowOf(screen).getNextStartedActivity().getDataString());
        ImageFiles.save("http://h/s//34-78-001.jpg", png());
        ImageFiles.save("http://h/s//34-78-002.jpg", png());
        File audio = new File(getApplication().getFilesDir(), "12-34-78-1.mp3");
        Files.write(audio.toPath(), new byte[5]);
        // 78 now shows its saved slide 3 pixels wide, while 80, which has no saved slides, shows
        // an image 320 pixels wide.
        assertEquals("3 320", slideWidth(screen = open("78")) + " " + slideWidth(open("80")));
        Presentation p = screen.presentation;
        screen = open("80");
        // View.GONE is 8 and the other visibilities are 0 and 4, so a sum of 16 means both the PDF
        // and play buttons are gone.
        assertEquals(2 * View.GONE, screen.findViewById(R.id.presentation_pdf).getVisibility()
                + screen.findViewById(R.id.presentation_play).getVisibility());

        // slide files and names that no screen shows
        p.calculateDownloadedFiles();
        // The expected size is one PNG's byte count plus the 5 audio bytes; slide 2's dimensions
        // come from the saved 3-pixel PNG, and segment 1's audio resolves to the local file.
        assertEquals(png().available() + 5 + " 3 file://" + audio, p.getFilesize() + " "
                + p.getSlideDims(2, false).outWidth + " " + p.getSlideAudioURI(1, false));
        // Slide 3 was never saved, so asking for its dimensions throws.
        assertThrows(SlideNotDownloadedException.class, () -> p.getSlideDims(3, false));
        p.deleteThumbnail();
        // deleteThumbnail removes only slide 001 and leaves slide 002.
        assertEquals("false true", ImageFiles.getFile("http://h/s//34-78-001.jpg").exists() + " "
                + ImageFiles.getFile("http://h/s//34-78-002.jpg").exists());
        p.deleteDownloads();
        assertFalse(ImageFiles.getFile("http://h/s//34-78-002.jpg").exists());
        PresentationData d = p.getPresentationData();
        d.setPdf("2");
        d.setSize("1");
        // With pdf "2" and size "1", the slide and audio URLs gain a U- prefix and the PDF URL
        // moves to the handouts host; the sync data joins K, 34, A, 78 and 0 with @@@.
        assertEquals("http://h/s//U-34-78-005.jpg http://h/s/U-12-34-78-3.mp3 http://www.conference-host.example/"
                + "uploads/handouts/78.pdf K@@@34@@@A@@@78@@@0", p.getFilenameURL("5", true) + " "
                + p.getAudioFileURL(3, true) + " " + p.getPDFUrl() + " " + p.getSyncPostData());
        PrefUtils.getPreferences().edit().putBoolean("retinaSlides", true).commit();
        // The retinaSlides preference switches the slide extension from jpg to PNG.
        assertEquals("http://h/s//34-78-005.PNG", p.getFilenameURL("5", false));
        Presentation f = new Presentation(d, Conference.store(getApplication(), "34", config("slideFmt:'1',")));
        // With slideFmt '1', the names start with client id 12, and only the URL form adds @2x;
        // the thumbnail stays as slide 001 in jpg.
        assertEquals("http://h/s//12-34-78-005@2x.PNG 12-34-78-005.PNG http://h/s//12-34-78-001.jpg",
                f.getFilenameURL("5", true) + " " + f.getFilename("5", true) + " " + f.getThumbnailURL());
    }

    private static int slideWidth(Activity screen) {
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.presentation_slide)).getDrawable()).getBitmap().getWidth();
    }

    /** Taps the bookmark; the saved row's bookmark and calendar id. */
    private static String bookmark(String id) throws Exception {
        open(id).findViewById(R.id.presentation_bookmark).performClick();
        // Submits an empty task to TaskExecutor.executor and waits on it, as a barrier for the
        // bookmark work before the row is read.
        TaskExecutor.executor.submit(() -> { }).get();
        PresentationData row = dao(PresentationData.class).queryForId(id);
        return row.getBookmarked() + " " + row.getEventCalendarID();
    }

    @Test
    public void bookmarkSyncsCalendarQueuesSlidesFetchesPdfAndSavesRow() throws Exception {
        shadowOf(getApplication()).grantPermissions(READ_CALENDAR, WRITE_CALENDAR, WRITE_EXTERNAL_STORAGE);
        // Calendar option 3 with calendar permissions lets a bookmark create a calendar entry,
        // recorded as calendar id 1.
        PrefUtils.getPreferences().edit().putInt("calendarFavsOption", 3).commit();
        load(false);
        files.put("/s//78.pdf", "PDF");
        files.put("/s//34-78-003.jpg", "s3");
        assertEquals("1 1", bookmark("78"));
        // The first QueueService start is skipped, and the second one carries the three slide
        // URIs.
        started(QueueService.class);
        Intent queued = started(QueueService.class);
        assertEquals(3, queued.getStringArrayListExtra("imageUris").size());
        run(queued);
        assertEquals("PDF", Files.readString(pdf.toPath()));
        // Slide 001 gets a 404 and is not saved, while slide 003 is served and saved with its
        // body.
        assertFalse(ImageFiles.getFile("http://h/s//34-78-001.jpg").exists());
        assertEquals("s3", Files.readString(ImageFiles.getFile("http://h/s//34-78-003.jpg").toPath()));
        assertEquals("0 null", bookmark("78"));
        // Removing the bookmark clears the calendar id and deletes exactly one calendar row.
        assertEquals(1, shadowOf(getApplication().getContentResolver()).getDeletedUris().size());
    }

    @Test
    public void nothingSyncedOrFetchedWithoutTimesPermissionWifiOrAccess() throws Exception {
        // WRITE_EXTERNAL_STORAGE is not granted and wifiOnly is on, so the queue below must fetch
        // nothing.
        shadowOf(getApplication()).grantPermissions(READ_CALENDAR, WRITE_CALENDAR);
        PrefUtils.getPreferences().edit().putInt("calendarFavsOption", 3).putBoolean("wifiOnly", true).commit();
        load(false);
        // Break's TBD times give it no calendar entry, though it is still bookmarked.
        assertEquals("1 null", bookmark("79"));
        files.put("/s//78.pdf", "PDF");
        assertEquals("1 1", bookmark("78"));
        int requests = server.getRequestCount();
        run(started(QueueService.class));
        // The server's request count is unchanged, so running the queue made no downloads.
        assertEquals(requests, server.getRequestCount());
        assertFalse(pdf.exists());
        // Drains every started service, so the next one read is the one the new screen starts.
        while (shadowOf(getApplication()).getNextStartedService() != null) {
        }
        Conference.getCurrent().getAccount().setAccountID(null);
        // With no account id, the PDF button is hidden, yet the screen still starts the audio
        // player service.
        assertEquals(View.GONE, open("78").findViewById(R.id.presentation_pdf).getVisibility());
        assertEquals(PresentationPlayerService.class.getName(),
                shadowOf(getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void screenPlaysSlideAudioAndShowsReadyAndCompleted() throws Exception {
        load(false);
        PresentationDisplayActivity screen = open("78");
        Intent start = started(PresentationPlayerService.class);
        // Registers a 1000 ms clip at the service's audio URI, so the shadow MediaPlayer can
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(start.getStringExtra("audioUri")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        var service = Robolectric.buildService(PresentationPlayerService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Audio ready", text(screen, R.id.presentation_play_state));
        screen.findViewById(R.id.presentation_play).performClick();
        // Two seconds pass the 1000 ms clip, so playback reaches completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Audio completed", text(screen, R.id.presentation_play_state));
        // ACTION_STOP with position 1 returns the screen's state to ready.
        service.withIntent(new Intent(PresentationPlayerService.ACTION_STOP).putExtra("position", 1)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Audio ready", text(screen, R.id.presentation_play_state));
        service.destroy();
    }

    @Test
    public void numberOrderTitleStylesSettingsAndMenu() throws Exception {
        List<Presentation> list = new ArrayList<>();
        // Each entry is title, start and number, so "c 1 " has an empty number and "d 0 " has
        // start 0.
        for (String row : "a 1 9,B 1 10,Z 1 1,c 1 ,d 0 ".split(",")) {
            String[] v = row.split(" ", 3);
            PresentationData d = new PresentationData();
            d.setTitle(v[0]);
            d.setStartUNIX(v[1]);
            d.setNumber(v[2]);
            list.add(new Presentation(d, (Conference) null));
        }
        list.sort(new PresentationNumberComparator());
        // d with start 0 comes first, numbers 1, 10 and 9 order as text to give Z, B and a, and c
        // with no number comes last.
        assertEquals("dZBac", list.stream().map(Presentation::getTitle).collect(Collectors.joining()));
        // Style "2" gives "12. T", style "0" gives "T (12)", and style "1" with false gives the
        // bare title.
        assertEquals("12. T|T (12)|T", new PresentationTitleFormatter("2", true).formatTitle("12", "T") + "|"
                + new PresentationTitleFormatter("0", true).formatTitle("12", "T") + "|"
                + new PresentationTitleFormatter("1", false).formatTitle("12", "T"));
        PresentationSettings settings = new Gson().fromJson("{myPlanDayBtnFmt:'2',presDayBtnFmt:''}", PresentationSettings.class);
        // myPlanDayBtnFmt '2' maps to "E, MMM dd", and the empty presDayBtnFmt and the phone
        // format both give "E".
        assertEquals("E, MMM dd|E|E", settings.getMyPlanDayFormat() + "|" + settings.getPresDayFormat() + "|"
                + settings.getMyPlanDayPhoneFormat());
        ConfigInfo config = new ConfigInfo();
        config.setMeetingPlannerPresentationSecondaryMenuJson("[m]");
        PresentationMenuProvider menu = new PresentationMenuProvider(config);
        // The configured menu JSON is returned only when the given id is in the list; otherwise
        // the result is empty.
        assertEquals("[m]|", menu.getSecondaryMenuJson("P", List.of("P")) + "|" + menu.getSecondaryMenuJson("T", List.of()));
    }
}
