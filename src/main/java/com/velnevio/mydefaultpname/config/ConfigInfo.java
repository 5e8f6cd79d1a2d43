package com.velnevio.mydefaultpname.config;

import com.google.gson.annotations.SerializedName;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.navigation.NavigationItem;
import com.velnevio.mydefaultpname.presentations.PresentationSettings;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanners;
import com.velnevio.mydefaultpname.utils.ColorUtils;

import java.util.List;

import lombok.Data;

/**
 * POJO for an event's configuration JSON, downloaded by ContainerService and read through
 * Conference.getConfig().
 */
@Data
public class ConfigInfo {

    @SerializedName("appEventID")
    private String appEventID;

    @SerializedName("appClientID")
    private String appClientID;

    @SerializedName("eventName")
    private String eventName;

    @SerializedName("serverUrl")
    private String serverUrl;

    /** Values above 1 select the V2 action bars. */
    @SerializedName("homeScreenVersion")
    private int homeScreenVersion;

    @SerializedName("posterQRscanner")
    private String posterQRscanner;

    /**
     * The key is spelled "supressSharing" as the JSON supplies it; the field name differs.
     */
    @SerializedName("supressSharing")
    private boolean sharingSuppressed;

    @SerializedName("suppressCamera")
    private boolean cameraSuppressed;

    @SerializedName("showExhibitorSendInfo")
    private boolean exhibitorSendInfoShown;

    @SerializedName("hasSuperSessions")
    private boolean superSessions;

    /** The presentation list's options; the list orders by super session when they enable it. */
    @SerializedName("presentationSettings")
    private PresentationSettings presentationSettings = new PresentationSettings();

    /** How the presentation list shows a presentation's number with its title (PresentationTitleFormatter). */
    @SerializedName("presNumberStyle")
    private String presNumberStyle;

    @SerializedName("showPresNumber")
    private boolean presNumberShown;

    @SerializedName("suppressCalSync")
    private boolean calSyncSuppressed;

    @SerializedName("tasksText")
    private String tasksText;

    @SerializedName("leaderboardURL")
    private String leaderboardURL;

    @SerializedName("navFgHexColor")
    private String navigationForegroundHexColor;

    @SerializedName("navBgHexColor")
    private String navigationBackgroundHexColor;

    @SerializedName("twitterHashtag")
    private String twitterHashtag;

    @SerializedName("slideURL")
    private String slideURL;

    /**
     * "0" stays the format when the JSON has no "slideFmt" key.
     */
    @SerializedName("slideFmt")
    private String slideFmt = "0";

    @SerializedName("meetingPlannerPresentationSecondaryMenuJson")
    private String meetingPlannerPresentationSecondaryMenuJson;

    /**
     * Starts non-null for the same reason as presentationSettings.
     */
    @SerializedName("eventJson")
    private EventJson eventJson = new EventJson();

    /** The event's name and feed link data; the download flags are set by Conference. */
    @SerializedName("eventInfo")
    private EventInfo eventInfo;

    /** The account of this device for the event, when the server supplies one. */
    @SerializedName("account")
    private AccountDetails account;

    /** The event's navigation: the sections its home screen lists. */
    @SerializedName("navigation")
    private List<NavigationItem> navigation;

    /** The event's sticky banners (their list in "banners"), stored by ContainerService at the load. */
    @SerializedName("stickyBanners")
    private StickyBanners stickyBanners;

    /**
     * These accessors carry the JSON key names; Lombok also generates is-getters such as
     * isSharingSuppressed() for the same fields.
     */
    public boolean supressSharing() {
        return sharingSuppressed;
    }

    public boolean suppressCamera() {
        return cameraSuppressed;
    }

    public boolean showExhibitorSendInfo() {
        return exhibitorSendInfoShown;
    }

    public boolean hasSuperSessions() {
        return superSessions;
    }

    public boolean suppressCalSync() {
        return calSyncSuppressed;
    }

    public int getNavigationForegroundColor() {
        // "#FFFFFF" is the fallback handed to parseColor along with the configured hex value.
        return ColorUtils.parseColor(navigationForegroundHexColor, "#FFFFFF");
    }

    public int getNavigationBackgroundColor() {
        // "#57A2E2" is the fallback handed to parseColor here.
        return ColorUtils.parseColor(navigationBackgroundHexColor, "#57A2E2");
    }
}
