/*
 * Builds a settings object from shared preferences. Each call reads the preferences again, and a
 * key that was never written yields the default given here.
 */
package com.velnevio.mydefaultpname.account;

import android.content.SharedPreferences;

import lombok.Data;

/**
 * The user's settings, read from the app preferences.
 */
@Data
public class Settings {

    private int calendarFavsOption;
    private boolean wifiOnly;
    private boolean retinaSlidesWhenAvailable;

    public static Settings from(SharedPreferences prefs) {
        Settings settings = new Settings();
        // The wifiOnly flag is read from its own key, but retinaSlidesWhenAvailable comes from the
        // key retinaSlides.
        settings.setCalendarFavsOption(prefs.getInt("calendarFavsOption", 0));
        settings.setWifiOnly(prefs.getBoolean("wifiOnly", false));
        settings.setRetinaSlidesWhenAvailable(prefs.getBoolean("retinaSlides", false));
        return settings;
    }
}
