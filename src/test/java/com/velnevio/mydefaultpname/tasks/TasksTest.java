/*
 * Robolectric tests for the task list and task screens, the QR scan path into a task, and the
 * TaskManager store. A MockWebServer serves event files out of the files map, and load runs
 * ContainerService for an event as the launcher would. Each test first writes the tasks it needs,
 * optionally marks answers with done or adds players, then opens a screen with start. Results are
 * read through list rows, toasts, started intents, the store and the AchievementEvents that
 * onEvent collects. tearDown shuts every built screen down and resets the static selected task and
 * the bus state, which would otherwise carry into the next test.
 */
package com.velnevio.mydefaultpname.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.events.AchievementEvent;
import com.velnevio.mydefaultpname.events.TaskUpdateEvent;
import com.velnevio.mydefaultpname.navigation.EventHomeActivity;
import com.velnevio.mydefaultpname.navigation.LeaderboardService;
import com.velnevio.mydefaultpname.qrcodes.QrScanEvent;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementData;
import com.velnevio.mydefaultpname.tasks.achievements.AchievementManager;
import com.velnevio.mydefaultpname.tasks.players.PlayerData;
import com.velnevio.mydefaultpname.tasks.players.PlayerManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The task list, opening and scanning tasks, the task screen, refreshes, logo prefetch, the task store. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every screen built by start, so that tearDown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final List<AchievementEvent> events = new ArrayList<>();
    private final MockWebServer server = new MockWebServer();
    /**
     * Response bodies keyed by request path with the /app/container/ prefix removed; a missing or
     * null body answers 404.
     */
    private final Map<String, String> files = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // For example /app/container/E1/config.json looks up E1/config.json, while a logo
                // path such as /a.png has no prefix and is looked up as /a.png, which is why
                // eventLoadQueuesItsTaskLogosAndHeader stores that key.
                String body = files.get(r.getPath().replace("/app/container/", ""));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Sets the base URL that the loads in these tests go to; tearDown clears it.
        System.setProperty("server.url", server.url("/").toString());
        // Every test starts with event E1's config, which has a leaderboard URL and a header logo,
        // and with its data file served.
        serve("E1", "{leaderboardURL:'http://h/lb',eventJson:{taskLogoUri:'http://h/head.png'}}");
        EventBus.getDefault().register(this);
        // The camera feature is on by default; openingTaskBranches turns it off for one tap.
        camera(true);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        // selectedTask is static, so a task chosen for scanning in one test would still be set in
        // the next.
        TaskSearchActivity.selectedTask = null;
    }

    /** Achievement events that got past the task list (lowest priority). */
    @Subscribe(priority = -1)
    public void onEvent(AchievementEvent event) {
        events.add(event);
    }

    private void serve(String id, String json) {
        // Splices 19 pipe-separated labels L0 to L18 into the config by dropping json's opening
        // brace, so {eventName:Two} becomes {tasksText:'L0|...|L18',eventName:Two}; the assertions
        // then tell which label a screen picked, such as L12 in the completed count.
        files.put(id + "/config.json", "{tasksText:'L0|L1|L2|L3|L4|L5|L6|L7|L8|L9|L10|L11|L12|L13|L14|L15|L16|L17|L18'," + json.substring(1));
        files.put(id + "/data.xml", "<eventInformation/>");
    }

    /** Loads the event as the launcher does, with these tasks (null: none). */
    private void load(String id, String tasks) {
        // A null body is stored as is and makes tasks.json answer 404.
        files.put(id + "/tasks.json", tasks);
        Robolectric.buildIntentService(ContainerService.class, ContainerService.newIntent(app, id)).create().handleIntent();
        // Joins an empty job on TaskExecutor.executor before the test reads the store; the tests
        // rely on it running after the work the load queued there.
        CompletableFuture.runAsync(() -> { }, TaskExecutor.executor).join();
        // Drops the services the load started, so that getNextStartedService later sees only those
        // the screen under test starts.
        shadowOf(app).clearStartedServices();
    }

    private void camera(boolean on) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, on);
    }

    /** Stores an answer for the task, as the task screen does. */
    private void done(String id, String status) {
        AchievementData a = new AchievementData();
        a.setTid(id);
        a.setAppEventID("E1");
        a.setStatus(status);
        // The answer is saved in the achievement store and also attached to the stored task.
        // Status 1 makes a task count as completed and drops it from the open list, while 0 leaves
        // it open, as taskListShowsEachOptionUnderTheHeader shows.
        new AchievementManager(app).saveAll(List.of(a));
        TaskData t = stored(id);
        t.setAchievement(a);
        new TaskManager(app).update(t);
    }

    private TaskData stored(String id) {
        List<TaskData> found = new TaskManager(app).query(new QueryParams().add("id", id));
        // Null when no task has that id, which the deletion and batch asserts rely on.
        return found.isEmpty() ? null : found.get(0);
    }

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup takes the screen through create, start, resume and visible before the test touches
        // it.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    private TaskSearchActivity list(int option) {
        // The option picks the first list: in these tests 0 shows open tasks, 1 completed ones and
        // 2 every task.
        return start(TaskSearchActivity.class, new Intent(app, TaskSearchActivity.class).putExtra("leaderboardOption", option));
    }

    /** Ids (tasks) or names (players) of the rows under the header. */
    private static List<String> shown(Activity a) {
        ListView lv = a.findViewById(android.R.id.list);
        List<String> rows = new ArrayList<>();
        // Position 0 is the header, so rows start at 1.
        for (int i = 1; i < lv.getCount(); i++) {
            Object o = lv.getItemAtPosition(i);
            rows.add(o instanceof TaskData ? ((TaskData) o).getId() : ((PlayerData) o).getName());
        }
        return rows;
    }

    /** The first row as the list draws it. */
    private static View row(Activity a) {
        ListView lv = a.findViewById(android.R.id.list);
        // Builds the view for adapter position 1, the first row after the header, without a
        // recycled view.
        return lv.getAdapter().getView(1, null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int position) {
        ListView lv = a.findViewById(android.R.id.list);
        // Positions count the header as 0, so click(a, 1) taps the first task.
        lv.performItemClick(null, position, 0);
    }

    /** The task id of the next started activity if it is the task screen, else null; fails if it is another screen. */
    private String openedTask(Activity a) {
        // Consumes the next started activity, so each call sees a later one.
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        assertEquals(TaskDisplayActivity.class.getName(), next.getComponent().getClassName());
        return ((TaskData) next.getSerializableExtra("taskExtra")).getId();
    }

    private void player(String name, String points) {
        PlayerData p = new PlayerData();
        p.setId(name);
        p.setAppEventID("E1");
        p.setName(name);
        p.setPoints(points);
        new PlayerManager(app).saveAll(List.of(p));
    }

    @Test
    public void taskListShowsEachOptionUnderTheHeader() {
        // Worked order for the open list: task 2 is completed and leaves; 3 (order 2) precedes 1
        // (order 3); 4, with an empty order, and 5, with none, come last, giving 3, 1, 4, 5.
        // Failed task 3 stays open.
        load("E1", "[{id:4,order:''},{id:1,order:3,points:10},{id:2,order:1,points:5},{id:5},{id:3,title:T3,order:2,points:2.5}]");
        done("2", "1");
        done("3", "0");
        player("Ann", "3");
        player("Bob", "12");
        TaskSearchActivity a = list(0);

        assertEquals(List.of("3", "1", "4", "5"), shown(a));
        assertEquals("T3", text(row(a), R.id.list_content));
        assertEquals("2.5", text(row(a), R.id.points));
        // One of five tasks is completed; the points count only completed task 2's 5, not failed
        // task 3's 2.5.
        assertEquals("1 / 5 L12", text(a, R.id.tasksCompletedTV));
        assertEquals("5 L13", text(a, R.id.tasksPointsTV));
        assertEquals("L1", text(a, R.id.tasksDirectionsTV));
        // The title and the directions come from labels L0 and L1 of the served tasksText.
        assertEquals("L0", a.getSupportActionBar().getTitle().toString());
        LinearLayout footer = a.findViewById(R.id.footer_icons);
        assertEquals(5, footer.getChildCount());
        assertEquals("3", footer.getChildAt(0).getTag());
        // In this test tag 77 lists the completed tasks, 75 every task, 74 the players and 76 the
        // open tasks again.
        footer.findViewWithTag("77").performClick();
        assertEquals(List.of("2"), shown(a));
        footer.findViewWithTag("75").performClick();
        assertEquals(List.of("2", "3", "1", "4", "5"), shown(a));
        footer.findViewWithTag("74").performClick();
        // Players are ordered by points as numbers, so Bob's 12 comes before Ann's 3, although the
        // string 12 sorts before 3.
        assertEquals(List.of("Bob", "Ann"), shown(a));
        assertEquals("12 L13", text(row(a), R.id.player_points));
        footer.findViewWithTag("76").performClick();
        assertEquals(List.of("3", "1", "4", "5"), shown(a));

        assertTrue(((SwipeRefreshLayout) a.findViewById(R.id.swipe_container)).isEnabled());
        // With a leaderboard URL the list starts LeaderboardService on opening, and a pull to
        // refresh starts a service for the same event id.
        assertEquals(LeaderboardService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        a.onRefresh();
        assertEquals("E1", shadowOf(a).getNextStartedService().getStringExtra("eventIdExtra"));
    }

    @Test
    public void taskListWithoutLeaderboardOrDataAndAfterRecreate() {
        load("E1", "[{id:2}]");
        done("2", "1");
        TaskSearchActivity a = list(1);
        // Recreating keeps the completed-list option, so only completed task 2 is still shown.
        controllers.get(0).recreate();
        assertEquals(List.of("2"), shown(controllers.get(0).get()));

        serve("E2", "{posterQRscanner:1}");
        // E2 has no leaderboard URL, no header logo and no tasks file. The list therefore toasts
        // that data is still loading, disables pull to refresh, starts no service, shows no row
        // and hides the logo.
        load("E2", null);
        a = list(0);
        assertEquals("Event Information is still being downloaded.  Please be patient.", ShadowToast.getTextOfLatestToast());
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.swipe_container)).isEnabled());
        assertNull(shadowOf(a).getNextStartedService());
        assertEquals("16", ((LinearLayout) a.findViewById(R.id.footer_icons)).getChildAt(0).getTag());
        assertEquals(List.of(), shown(a));
        assertEquals("0 / 0 L12", text(a, R.id.tasksCompletedTV));
        assertEquals(View.GONE, a.findViewById(R.id.task_logo).getVisibility());
    }

    /** Scans the code as the scanner does after the screen's QR item opened it; the screen started then. */
    private static Intent qr(Activity a, String code) {
        // The QR menu item must open the scanner; posting QrScanEvent then plays the scanner's
        // result, and the screen's response is the next started activity.
        shadowOf(a).clickMenuItem(R.id.qr);
        assertEquals(SimpleScannerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new QrScanEvent(code));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void openingTaskStartsTaskScreenOnce() {
        load("E1", "[{id:1,order:1},{id:2,order:2,group:G,QRScanMode:1}]");
        TaskSearchActivity a = list(0);
        // A second open list screen stays alive during the scans below.
        list(0);
        click(a, 1);
        assertEquals("1", openedTask(a));
        // One tap starts the task screen exactly once.
        assertNull(shadowOf(a).getNextStartedActivity());
        // no task waits after the tap; the list, then the home, handle their scan once
        for (Activity by : new Activity[] {a, start(EventHomeActivity.class, null)}) {
            // A scan from either the list or the home screen answers with a new task list intent
            // rather than the task screen itself, and the first list starts nothing more. That new
            // list then opens task 2 of group G and marks it scanned.
            Intent found = qr(by, "task=G");
            assertEquals(TaskSearchActivity.class.getName(), found.getComponent().getClassName());
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals("2", openedTask(start(TaskSearchActivity.class, found)));
            assertEquals("1", stored("2").getScanned());
        }
    }

    @Test
    public void openingTaskBranches() {
        // Task 1 has a 60 timer and failed just now, task 2 is completed, task 3 needs a scan but
        // is already scanned, and task 4 needs a scan that is still missing.
        load("E1", "[{id:1,order:1,timer:60,failedTime:" + SystemClock.elapsedRealtime()
                + "},{id:2,order:2},{id:3,order:3,QRScanMode:2,scanned:1},{id:4,order:4,QRScanMode:2}]");
        done("2", "1");
        TaskSearchActivity a = list(2);

        // Position 0 is the header; neither it nor tasks 1 and 2 open anything, which openedTask
        // confirms after the third click.
        click(a, 0);
        click(a, 1);
        // Task 1 is still within its timer after the failure and toasts L11; completed task 2
        // toasts L17.
        assertEquals("L11", ShadowToast.getTextOfLatestToast());
        click(a, 2);
        assertEquals("L17", ShadowToast.getTextOfLatestToast());
        assertNull(openedTask(a));
        click(a, 3);
        assertEquals("3", openedTask(a));
        camera(false);
        // Without a camera, the task that needs a scan toasts and leaves no task waiting for a
        // scan.
        click(a, 4);
        assertEquals("A device with a camera is required to use this feature.", ShadowToast.getTextOfLatestToast());
        assertNull(TaskSearchActivity.selectedTask);
        camera(true);
        click(a, 4);
        Intent scanner = shadowOf(a).getNextStartedActivity();
        assertEquals(SimpleScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // With a camera the scanner opens titled L2 from the labels, and task 4 waits in
        // selectedTask.
        assertEquals("L2", scanner.getStringExtra("titleExtra"));
        assertEquals("4", TaskSearchActivity.selectedTask.getId());
    }

    /** The open-task list of one task "1" that needs a scan every time, which was tapped (scanner opened). */
    private TaskSearchActivity scanList() {
        load("E1", "[{id:1,group:G,title:T1,QRScanMode:1}]");
        return scan(list(0));
    }

    private static TaskSearchActivity scan(TaskSearchActivity a) {
        click(a, 1);
        assertEquals(SimpleScannerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        return a;
    }

    @Test
    public void scannedCodeOpensWaitingTask() {
        TaskSearchActivity a = scanList();

        // The code task=G matches the waiting task's group, so the task screen opens, the task is
        // stored as scanned and nothing waits any more.
        EventBus.getDefault().post(new QrScanEvent("task=G"));
        assertEquals("1", openedTask(a));
        assertEquals("1", stored("1").getScanned());
        assertNull(TaskSearchActivity.selectedTask);
    }

    @Test
    public void scanResultBranches() {
        TaskSearchActivity a = scanList();
        // A code naming another group, and one that holds task=G after a URL prefix, are both
        // refused with L18 and clear the waiting task, so scan taps the task again before the next
        // code.
        for (String code : new String[] {"task=other", "http://x/task=G"}) {
            EventBus.getDefault().post(new QrScanEvent(code));
            assertEquals(code, "L18", ShadowToast.getTextOfLatestToast());
            assertNull(TaskSearchActivity.selectedTask);
            ShadowToast.reset();
            scan(a);
        }
        // Results also arrive through onActivityResult with SCAN_RESULT; x=T1 is refused, while
        // task=T1 matches the task's title.
        a.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "x=T1"));
        assertEquals("L18", ShadowToast.getTextOfLatestToast());
        a.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "task=T1"));
        assertEquals("1", openedTask(a));
        assertEquals("1", stored("1").getScanned());
    }

    private TaskDisplayActivity display(TaskData t) {
        return start(TaskDisplayActivity.class, new Intent(app, TaskDisplayActivity.class).putExtra("taskExtra", t));
    }

    private static void submit(Activity a) {
        // Runs the main-looper work due in the next two seconds before each click, so repeated
        // submits are two seconds apart.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        a.findViewById(R.id.task_submit).performClick();
    }

    @Test
    public void submittingAnAnswerRecordsItOnce() {
        // The answers A|B become two radio buttons, and B is correct.
        load("E1", "[{id:1,title:T1,points:10,description:'Pick B',answers:'A|B',correctAnswer:B}]");
        TaskDisplayActivity a = display(stored("1"));
        assertEquals("T1", text(a, R.id.task_title));
        assertEquals("Pick B", text(a, R.id.task_description));
        assertEquals("10 L13", text(a, R.id.task_points));
        RadioGroup group = a.findViewById(R.id.answer_group);
        assertEquals(2, group.getChildCount());

        // With nothing chosen, submitting toasts L16 and records no event.
        submit(a);
        assertEquals("L16", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        // The second submit after the correct choice must not record again. The result is one
        // achievement with status 1 and answer B, one event of type 21, and the screen finishing.
        submit(a);
        submit(a);
        AchievementData saved = new AchievementManager(app).query(new QueryParams()).get(0);
        assertEquals("1", saved.getStatus());
        assertEquals("B", saved.getAnswer());
        assertEquals("1", stored("1").getAchievement().getStatus());
        assertEquals(1, events.size());
        assertEquals(21, events.get(0).getType());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongOrChoicelessAnswerFailsTheTask() {
        // With no answers the screen offers a single done choice, which does not match correct
        // answer X, so the task fails with status 0 and a positive failed time; hideTitle and the
        // missing image hide those views.
        load("E1", "[{id:1,hideTitle:1,correctAnswer:X}]");
        TaskDisplayActivity a = display(stored("1"));
        assertEquals(View.GONE, a.findViewById(R.id.task_title).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.task_image).getVisibility());
        RadioGroup group = a.findViewById(R.id.answer_group);
        assertEquals(1, group.getChildCount());
        RadioButton done = (RadioButton) group.getChildAt(0);
        assertEquals(a.getString(R.string.task_answer_done), done.getText().toString());
        done.setChecked(true);
        submit(a);
        assertEquals(a.getString(R.string.task_answer_wrong), ShadowToast.getTextOfLatestToast());
        TaskData failed = stored("1");
        assertEquals("0", failed.getAchievement().getStatus());
        assertTrue(Long.parseLong(failed.getFailedTime()) > 0);
    }

    @Test
    public void listRefreshesOnTaskUpdateAndAchievement() {
        load("E1", "[{id:1}]");
        TaskSearchActivity a = list(0);
        SwipeRefreshLayout swipe = a.findViewById(R.id.swipe_container);
        swipe.setRefreshing(true);
        // Reloading behind the open list, then posting TaskUpdateEvent, must refresh the rows and
        // stop the refresh spinner.
        load("E1", "[{id:2}]");
        EventBus.getDefault().post(new TaskUpdateEvent());
        assertEquals(List.of("2"), shown(a));
        assertFalse(swipe.isRefreshing());
        done("2", "1");
        // After task 2 is completed, type 21 refreshes the list to empty with 1 / 1 completed and
        // never reaches the priority -1 subscriber, while type 30 does reach it.
        EventBus.getDefault().post(new AchievementEvent(21));
        assertEquals(List.of(), shown(a));
        assertEquals("1 / 1 L12", text(a, R.id.tasksCompletedTV));
        assertTrue(events.isEmpty());
        EventBus.getDefault().post(new AchievementEvent(30));
        assertEquals(1, events.size());
    }

    @Test
    public void eventLoadQueuesItsTaskLogosAndHeader() throws Exception {
        // Logo requests carry no container prefix, so their bodies are stored under /a.png and
        // /head.png.
        files.put("/a.png", "A");
        files.put("/head.png", "H");
        load("E1", "[{id:1,logo:'http://h/a.png'}]");
        for (String uri : List.of("http://h/a.png", "http://h/head.png")) {
            // Polls each URI up to 50 times at 100 ms before requiring one cached bitmap for the
            // task logo and one for the header logo from the config.
            for (int i = 0; i < 50 && cached(uri).isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals(uri, 1, cached(uri).size());
        }
    }

    private static List<?> cached(String uri) {
        return MemoryCacheUtils.findCachedBitmapsForImageUri(uri, ImageLoader.getInstance().getMemoryCache());
    }

    @Test
    public void taskStoreFindsDeletesAndSavesInOneBatch() {
        TaskManager manager = new TaskManager(app);
        serve("E2", "{eventName:Two}");
        // Event E2's task 4 is loaded first, so the E1 reload below can show that it is left
        // alone.
        load("E2", "[{id:4,title:T4}]");
        load("E1", "[{id:1,group:G,points:5},{id:2,title:T2,points:20},{id:3,group:G,points:9}]");
        done("1", "1");
        TaskData two = stored("2");
        two.setScanned("1");
        two.setFailedTime("5");
        manager.update(two);
        // Tasks 1 and 3 share group G and task 1 is completed, and G finds 3. Titles match too,
        // while ids do not, and E2's title T4 is not found for E1.
        assertEquals("3", manager.findTask("G", "E1").getId());
        assertEquals("2", manager.findTask("T2", "E1").getId());
        assertNull(manager.findTask("1", "E1"));
        assertNull(manager.findTask("T4", "E1"));

        // Reloading E1 with tasks 1 and 2 deletes task 3, keeps E2's task 4, and keeps the
        // achievement, scanned flag and failed time already stored for 1 and 2.
        load("E1", "[{id:1},{id:2}]");
        assertNull(stored("3"));
        assertEquals("4", stored("4").getId());
        assertEquals("1", stored("1").getAchievement().getStatus());
        assertEquals("1", stored("2").getScanned());
        assertEquals("5", stored("2").getFailedTime());

        TaskData fresh = new TaskData();
        fresh.setId("5");
        // The second element makes the iteration throw midway, and no try surrounds the call, so
        // the test expects saveAll to absorb that. Task 5 is then absent, so the whole batch is
        // dropped.
        manager.saveAll(() -> java.util.Arrays.asList(fresh, null).stream().map(Objects::requireNonNull).iterator());
        assertNull(stored("5"));
    }
}
