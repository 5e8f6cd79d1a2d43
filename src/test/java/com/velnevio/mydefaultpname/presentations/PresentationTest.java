package com.velnevio.mydefaultpname.presentations;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.exceptions.SlideNotDownloadedException;
import com.velnevio.mydefaultpname.images.ImageFiles;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.schedules.ScheduleData;
import com.velnevio.mydefaultpname.presentations.thumbnails.ThumbnailUrlProvider;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.velnevio.mydefaultpname.sponsors.SponsorData;
import com.velnevio.mydefaultpname.utils.PrefUtils;
import com.j256.ormlite.dao.Dao;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** P1, P3-P6: a presentation's values, schedule values, slide files, XML import, ordering and display. */
@RunWith(RobolectricTestRunner.class)
public class PresentationTest {

    /** Stores event 34 (client 12) with the given slide format and a signed-in account. */
    public static Conference event(String fmt) throws Exception {
        return Conference.store(RuntimeEnvironment.getApplication(), "34", "{appClientID:'12',slideURL:'http://h/s',"
                + "hasSuperSessions:true,slideFmt:'" + fmt + "',account:{accountID:'A',accountKey:'K',"
                + "accountAccessLevel:'2',accountUCodesPDF:'X1,X2'}}");
    }

    /** Presentation 78 (harvester 56) of event 34 with 3 slides, 2 updated, @2x size. */
    public static PresentationData data() {
        PresentationData d = new PresentationData();
        d.setId("78");
        d.setAppEventID("34");
        d.setAppClientID("12");
        d.setHarvPID("56");
        d.setSlideCount("3");
        d.setUpdatedSlideCount("2");
        d.setSize("1");
        return d;
    }

    public static <T> Dao<T, Object> dao(Class<T> type) {
        return DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDaoFor(type);
    }

    @Test
    public void namesAndUrlsFollowSlideFormatAndRetina() throws Exception {
        Presentation p = new Presentation(data(), event("0"));
        assertEquals("http://h/s//34-56-005.jpg", p.getFilenameURL("5", false));
        assertEquals("http://h/s//U-34-56-005.jpg", p.getFilenameURL("5", true));
        assertEquals("http://h/s//U-34-56-001.jpg", p.getThumbnailURL());
        assertEquals("http://h/s/U-12-34-56-3.mp3", p.getAudioFileURL(3, true));
        assertEquals("http://h/s//56.pdf", p.getPDFUrl());
        PrefUtils.getPreferences().edit().putBoolean("retinaSlides", true).commit();
        assertEquals("http://h/s//34-56-005.PNG", p.getFilenameURL("5", false));
        p = new Presentation(data(), event("1"));
        assertEquals("http://h/s//12-34-78-005@2x.PNG", p.getFilenameURL("5", true));
        assertEquals("12-34-78-005.PNG", p.getFilename("5", true));
        assertEquals("http://h/s//12-34-78-001.jpg", p.getThumbnailURL());
    }

    @Test
    public void valuesAndAccessRules() throws Exception {
        PresentationData d = data();
        Presentation p = new Presentation(d, event("0"));
        d.setStartUNIX("3600");
        d.setEndUNIX("6330");
        d.setBookmarked("1");
        d.setDate("June 3, 2018");
        d.setTrackName("A@@@B|C");
        d.setScheduleCode3("G");
        d.setBadges("{badges:[{},{}]}");
        d.setAal("1,2");
        d.setUpdatedMp3Segs("1");
        d.setPdfUnlockCodes("X2");
        assertEquals("45 minutes|K@@@34@@@A@@@78@@@1|June 3|A, B, C|G", p.getTimeLength() + "|" + p.getSyncPostData()
                + "|" + p.getDateNoYear() + "|" + p.getTrack() + "|" + p.getScheduleCode3());
        assertEquals(2, p.getBadges().size());
        assertTrue(p.hasAudio(false) && p.hasPdfAccess());
        d.setEndUNIX(null);
        d.setDate("June 3, 2005");
        d.setUpdatedSlideCount("");
        d.setAal("1");
        d.setPdfUnlockCodes("Z");
        assertEquals("|June 3, 2005|0", p.getTimeLength() + "|" + p.getDateNoYear() + "|" + p.getSlidesCount(true));
        assertFalse(p.hasAudio(false) || p.hasPdfAccess());
        d.setPdfUnlockCodes(null);
        assertTrue(p.hasPdfAccess());
        p.getConference().getAccount().setAccountID("");
        assertFalse(p.hasPdfAccess());
    }

    @Test
    public void initValuesCopiesScheduleAndUpdatesSession() throws Exception {
        Conference c = event("0");
        ScheduleData s = new ScheduleData();
        s.setAppEventID("34");
        s.setSchedulePresentationID("78");
        s.setPresentationSlideCount("9");
        s.setPresentationSlideCountUpdated("4");
        s.setP2xu("1");
        s.setPresentationAudioMP3Segments("1");
        s.setPresentationPdf("2");
        s.setSsLabel("Day 1");
        s.setSsOrder("3");
        dao(ScheduleData.class).create(s);
        SessionData row = new SessionData();
        row.setSessionID("S1");
        row.setAppEventID("34");
        dao(SessionData.class).create(row);
        PresentationData d = data();
        d.setSessionID("S1");
        d.setDate("June 3");
        d.setPdfUnlockCodes("X1");
        new Presentation(d, c).initPresentationValues();
        assertEquals("9 4 null 1 1 2", String.join(" ", d.getSlideCount(), d.getUpdatedSlideCount(), d.getSize(),
                d.getUpdatedSize(), d.getMp3Segs(), d.getPdf()));
        row = dao(SessionData.class).queryForId(row.getId());
        assertEquals("Day 1 3 June 3", row.getSuperSessionLabel() + " " + row.getSuperSessionOrder() + " " + row.getDate());

        d = data();
        d.setPdfUnlockCodes("Z");
        new Presentation(d, c).initPresentationValues();
        assertEquals("0 0 2", d.getSlideCount() + " " + d.getUpdatedSlideCount() + " " + d.getPdf());
        d = data();
        d.setId("79");
        new Presentation(d, c).initPresentationValues();
        assertEquals("3 1", d.getSlideCount() + " " + d.getSize());
    }

    @Test
    public void slideFilesSizeBitmapDimensionsAndDelete() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        PresentationData d = data();
        d.setAal("2");
        d.setMp3Segs("1");
        Presentation p = new Presentation(d, event("0"));
        for (String slide : new String[] {"1", "2"}) {
            ImageFiles.save(p.getFilenameURL(slide, false), new ByteArrayInputStream(png.toByteArray()));
        }
        File audio = new File(RuntimeEnvironment.getApplication().getFilesDir(), "12-34-56-3.mp3");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            out.write(new byte[5]);
        }
        p.calculateDownloadedFiles();
        assertEquals(png.size() + 5, p.getFilesize());
        assertEquals("file://" + audio.getAbsolutePath(), p.getSlideAudioURI(3, false));
        assertEquals(3, p.getSlideDims(2, false).outWidth);
        ImageOptions options = new ImageOptions.Builder().build();
        assertEquals(2, p.getSlideBitmap(2, false, options).getHeight());
        try {
            p.getSlideBitmap(3, false, options);
            fail();
        } catch (SlideNotDownloadedException expected) {
        }
        p.deleteThumbnail();
        assertNull(ImageFiles.getFile(p.getFilenameURL("1", false)));
        assertNotNull(ImageFiles.getFile(p.getFilenameURL("2", false)));
        p.deleteDownloads();
        assertNull(ImageFiles.getFile(p.getFilenameURL("2", false)));
        d.setSlideCount("0");
        assertEquals(320, p.getSlideBitmap(1, false, options).getWidth());
    }

    @Test
    public void xmlImportStoresPresentationsAndSponsors() throws Exception {
        PresentationData stored = data();
        stored.setBookmarked("1");
        dao(PresentationData.class).create(stored);
        stored.setId("77");
        dao(PresentationData.class).create(stored);
        SponsorData other = new SponsorData();
        other.setAppEventID("99");
        dao(SponsorData.class).create(other);
        String xml = "<eventInformation><presentationData><id>78</id><title> Key </title><scheduleCode>M</scheduleCode>"
                + "</presentationData><presentationData><id>79</id><eventCalendarID>5</eventCalendarID><x>y</x>"
                + "</presentationData><sponsor><spPID>9</spPID><spURL> u </spURL></sponsor></eventInformation>";
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes()),
                new PresentationXmlHandler(RuntimeEnvironment.getApplication(), event("0")));
        List<PresentationData> rows = dao(PresentationData.class).queryBuilder().orderBy("presentationID", true).query();
        assertEquals("78 12 Key P 1 null, 79 12 null null 0 5", rows.stream().map(r -> String.join(" ", r.getId(),
                r.getAppClientID(), r.getTitle(), r.getScheduleCode(), r.getBookmarked(), r.getEventCalendarID()))
                .collect(Collectors.joining(", ")));
        List<SponsorData> sponsors = dao(SponsorData.class).queryBuilder().orderBy("appEventID", true).query();
        assertEquals("34 9 u, 99 null null", sponsors.stream().map(r -> r.getAppEventID() + " " + r.getSpPID() + " "
                + r.getSpURL()).collect(Collectors.joining(", ")));
    }

    @Test
    public void comparatorsOrderByTimeNumberAndSuperSession() throws Exception {
        Conference c = event("0");
        List<Presentation> list = new ArrayList<>();
        for (String row : "a 1 3 9 10,B 1 3 10 9,c 1 2 - 1,d 0 9 - x".split(",")) {
            String[] v = row.split(" ");
            PresentationData d = data();
            d.setTitle(v[0]);
            d.setTitleSorting(v[0]);
            d.setStartUNIX(v[1]);
            d.setEndUNIX(v[2]);
            d.setNumber(v[3].replace("-", ""));
            d.setSuperSessionOrder(v[4]);
            d.setSessionStartUnix("s");
            d.setSessionEndUnix("e");
            list.add(new Presentation(d, c));
        }
        assertEquals("dcaB", order(list, new PresentationTimeComparator()));
        assertEquals("dBac", order(list, new PresentationNumberComparator()));
        List<PresentationData> rows = list.stream().map(Presentation::getPresentationData).collect(Collectors.toList());
        rows.sort(new PresentationSuperSessionComparator());
        assertEquals("dcBa", rows.stream().map(PresentationData::getTitle).collect(Collectors.joining()));
    }

    private static String order(List<Presentation> list, Comparator comparator) {
        list.sort(comparator);
        return list.stream().map(Presentation::getTitle).collect(Collectors.joining());
    }

    @Test
    public void titlesThumbnailsSettingsAndMenu() throws Exception {
        PresentationData d = data();
        d.setNumber("12");
        d.setTitle("<b>Key</b>");
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        new PresentationTitleBinder(new PresentationTitleFormatter("1", true)).bindView(d, text, 0);
        assertEquals("(12) Key", text.getText().toString());
        assertEquals("12. T|T (12)|T|T", new PresentationTitleFormatter("2", true).formatTitle("12", "T") + "|"
                + new PresentationTitleFormatter("0", true).formatTitle("12", "T") + "|"
                + new PresentationTitleFormatter("1", false).formatTitle("12", "T") + "|"
                + new PresentationTitleFormatter("1", true).formatTitle("", "T"));

        String[] shown = new String[1];
        ImageLoader loader = (ImageLoader) Proxy.newProxyInstance(ImageLoader.class.getClassLoader(),
                new Class<?>[] {ImageLoader.class}, (proxy, method, args) -> shown[0] = (String) args[1]);
        Conference c = event("0");
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        PresentationThumbnailBinder binder = new PresentationThumbnailBinder(loader, null, new ThumbnailUrlProvider(c));
        binder.bindView(d, image, 0);
        assertEquals(new Presentation(d, c).getThumbnailURL(), shown[0]);
        d.setSlideCount("0");
        d.setUpdatedSlideCount("0");
        binder.bindView(d, image, 0);
        assertEquals(View.GONE, image.getVisibility());

        PresentationSettings settings = new Gson().fromJson(
                "{myPlanDayBtnFmt:'2',presDayBtnFmt:'',isSuperSessionsEnabled:true}", PresentationSettings.class);
        assertEquals("E, MMM dd|E|E|true|true", settings.getMyPlanDayFormat() + "|" + settings.getPresDayFormat() + "|"
                + settings.getMyPlanDayPhoneFormat() + "|" + settings.isShowDateTime() + "|"
                + settings.isSuperSessionsEnabled());
        assertEquals(new Gson().fromJson("{myPlanDayBtnFmt:'E, MMM dd',presDayBtnFmt:'1',isSuperSessionsEnabled:true}",
                PresentationSettings.class), settings);
        ConfigInfo config = new ConfigInfo();
        config.setMeetingPlannerPresentationSecondaryMenuJson("[m]");
        PresentationMenuProvider menu = new PresentationMenuProvider(config);
        assertEquals("[m]|", menu.getSecondaryMenuJson("Poster", List.of("Poster")) + "|"
                + menu.getSecondaryMenuJson("Talk", List.of("Poster")));
    }
}
