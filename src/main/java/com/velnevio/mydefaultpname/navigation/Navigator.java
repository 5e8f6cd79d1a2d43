package com.velnevio.mydefaultpname.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.feed.FeedSettings;
import com.velnevio.mydefaultpname.feed.recycler.FeedSearchActivity;
import com.velnevio.mydefaultpname.tasks.TaskSearchActivity;
import com.velnevio.mydefaultpname.utils.LinkUtils;

import java.util.List;

/**
 * Starts the screens of the app and of other apps. Every start adds FLAG_ACTIVITY_NEW_TASK, since
 * callers may pass the application context.
 */
public final class Navigator {

    private Navigator() {
    }

    /** Opens the current event's home screen. */
    public static void goHome(Context c) {
        Intent intent = new Intent(c, EventHomeActivity.class);
        // With an existing home screen in the task, the activities above it are closed instead of
        // a second home being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(c, intent);
    }

    /** Opens the n-th section of the current event's navigation, as a tap on it would. */
    public static void openSection(Context c, int section) {
        List<NavigationItem> navigation = Conference.getCurrent().getNavigation();
        // An index past the end, e.g. 5 for a 3-item list, falls back to the home screen.
        if (section < navigation.size()) {
            open(c, navigation.get(section));
        } else {
            goHome(c);
        }
    }

    /** Opens what a navigation item names. */
    public static void open(Context c, NavigationItem item) {
        // A switch on a null String throws, so a null type is matched as empty. Unknown types,
        // "home" included, reach the default and go home.
        String type = item.getType() != null ? item.getType() : "";
        switch (type) {
            case "link":
                openInBrowser(c, item.getUrl());
                break;
            case "web":
                openInApp(c, item.getUrl());
                break;
            case "feed":
                // The item's url is not used for feeds. The current event's id is passed instead.
                openFeed(c, Conference.getCurrent().getAppEventId());
                break;
            case "search":
                openUniversalSearch(c);
                break;
            case "tasks":
                start(c, new Intent(c, TaskSearchActivity.class));
                break;
            default:
                goHome(c);
                break;
        }
    }

    /** The one route of the home's feed row and the bar's feed item, per the event's feed settings. */
    public static void openFeed(Context c, String appEventId) {
        Conference eventConfig = Conference.getCurrent();
        FeedSettings settings = eventConfig.getConfig()
                .getEventJson().getFeedSettings();
        // When the feed is URL based, the link is built from the app info. Otherwise the
        // in-app feed search screen is opened.
        if (settings.usesFeedUrl()) {
            String id = LinkUtils
                    .getFeedId(eventConfig.getEventInfo());
            String baseUrl = LinkUtils
                    .getFeedBaseUrl(eventConfig.getEventInfo());
            String url = settings.buildFeedUrl(baseUrl, id);
            // opensInBrowser is read only for URL based feeds.
            if (settings.opensInBrowser()) {
                Navigator.openInBrowser(c, url);
            } else {
                Navigator.openInApp(c, url);
            }
        } else {
            start(c, FeedSearchActivity.createIntent(c));
        }
    }

    public static void openInBrowser(Context c, String url) {
        start(c, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openInApp(Context c, String url) {
        start(c, WebViewActivity.createIntent(c, url));
    }

    /** Searches the current event's presentations. */
    public static void openUniversalSearch(Context c) {
        start(c, new Intent(c, PresentationSearchActivity.class));
    }

    /** The system screen of this app's storage. */
    public static void openManageContent(Context c) {
        // A "package" URI with this app's package name selects its own details screen.
        start(c, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", c.getPackageName(), null)));
    }

    /** Downloads the event's leaderboard; a TaskUpdateEvent follows. */
    public static void refreshLeaderboard(Context c, String appEventId) {
        // A service, not an activity, so start() and its flag are not applied.
        c.startService(LeaderboardService.newIntent(c, appEventId));
    }

    private static void start(Context c, Intent intent) {
        // The caller's intent is changed in place. Flags set earlier, like CLEAR_TOP in goHome,
        // are kept alongside this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}
