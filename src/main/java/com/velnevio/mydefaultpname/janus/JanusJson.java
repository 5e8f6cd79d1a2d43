/*
 * Holds the app configuration that Gson reads from JSON and ORMLite stores as one row keyed by the
 * event list endpoint. Colours are kept as hex strings, and the colour getters turn them into
 * ints, each with its own default. The menus object is not a database column, so convertJsonMenu
 * copies its secondary menu into the secondaryMenuJson string column. Lombok generates accessors,
 * but menus gets no getter and is left out of equals, hashCode and toString.
 */
package com.velnevio.mydefaultpname.janus;

import com.velnevio.mydefaultpname.utils.ColorUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * POJO for the JSON that gets passed on load
 */

@Data
@EqualsAndHashCode(exclude = "menus")
@ToString(exclude = "menus")
public class JanusJson implements Serializable {

    /**
     * The endpoint string is the primary key, so saving another object with the same endpoint
     * replaces the same row.
     */
    @DatabaseField(id = true, columnName = "eventList")
    @SerializedName("eventList")
    private String eventEndpoint;

    @SerializedName("eventListUpdateTimer")
    @DatabaseField(columnName = "eventListUpdateTimer")
    private int updateTimer;

    @DatabaseField(columnName = "backgroundColor")
    @SerializedName("bgHexColor")
    private String backgroundHexColor;

    @DatabaseField(columnName = "navigationBackgroundColor")
    @SerializedName("navBgHexColor")
    private String navigationBackgroundHexColor;

    @DatabaseField(columnName = "navigationForegroundColor")
    @SerializedName("navFgHexColor")
    private String navigationForegroundHexColor;

    @DatabaseField(columnName = "buttonColor")
    @SerializedName("btnHexColor")
    private String buttonHexColor;

    @DatabaseField(columnName = "buttonTextColor")
    @SerializedName("btnTextHexColor")
    private String buttonTextHexColor;

    @DatabaseField(columnName = "buttonIconColor")
    @SerializedName("btnIconHexColor")
    private String buttonIconHexColor;

    @SerializedName("labels")
    private List<JanusLabel> labels;

    /**
     * Because no getter is generated, the menus object is only read here, by convertJsonMenu.
     */
    @Getter(AccessLevel.NONE)
    @SerializedName("menus")
    private JanusMenus menus;

    /**
     * This column has no SerializedName; convertJsonMenu fills it from menus, and the activity
     * builds its bottom menu from it.
     */
    @DatabaseField(columnName = "secondaryMenuJson")
    private String secondaryMenuJson;

    public int getNavigationForegroundColor() {
        // Each colour getter passes a stored hex string and a hard-coded default hex string to
        // ColorUtils.parseColor.
        return ColorUtils.parseColor(navigationForegroundHexColor, "#FFFFFF");
    }

    public int getNavigationBackgroundColor() {
        return ColorUtils.parseColor(navigationBackgroundHexColor, "#57A2E2");
    }

    public int getButtonColor() {
        return ColorUtils.parseColor(buttonHexColor, "#57A2E2");
    }

    public int getBackgroundColor() {
        return ColorUtils.parseColor(backgroundHexColor, "#F5F5F5");
    }

    public int getButtonForegroundColor() {
        return ColorUtils.parseColor(buttonTextHexColor, "#FFFFFF");
    }

    public int getIconColor() {
        return ColorUtils.parseColor(buttonIconHexColor, "#1C3C64");
    }

    public void convertJsonMenu() {
        // menus must be non-null, as it is after Gson parses JSON with a menus entry, or this call
        // throws.
        this.secondaryMenuJson = new Gson().toJson(menus.getSecondaryMenu());
    }

    /**
     * Returns the label matching the language code, or the first label if none matches.
     */
    public JanusLabel getLabelForLanguage(String languageCode) {
        // Example: with labels en and fr, the code "fr" returns fr, "de" falls back to en, and an
        // empty list returns null.
        JanusLabel foundLabel = null;

        for (int i = 0; i < labels.size(); i++) {
            JanusLabel label = labels.get(i);

            if (languageCode.equals(label.getLanguageCode())) {
                foundLabel = label;
                break;
            }
        }

        // The first label is the fallback only when the list has one or more labels.
        if (foundLabel == null && labels.size() > 0) {
            foundLabel = labels.get(0);
        }

        return foundLabel;
    }
}
