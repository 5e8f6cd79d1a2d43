package com.velnevio.mydefaultpname;

import android.content.Context;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.Settings;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.di.AppComponentImpl;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import okhttp3.OkHttpClient;

/**
 * The application: builds the dependency graph on create and gives static access to the app, the
 * shared HTTP client and the current event's configuration, account and the user's settings.
 */
public class EventScribeApplication extends DaggerApplication {

    private static EventScribeApplication instance;
    private static OkHttpClient httpClient;

    @Override
    public void onCreate() {
        // Set first: the graph's injection (run by super.onCreate) already reaches the static accessors.
        instance = this;
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The graph is bound to this application instance.
        return AppComponentImpl.builder().application(this).build();
    }

    public static EventScribeApplication getInstance() {
        return instance;
    }

    /**
     * Throws NullPointerException until onCreate has set instance.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Package-private, so only code in this package, such as ApplicationInitializer, sets it. Null
     * until then.
     */
    static void setHttpClient(OkHttpClient client) {
        httpClient = client;
    }

    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /** The current event's configuration, or null before any event was loaded. */
    public static ConfigInfo getConfig() {
        Conference conference = Conference.getCurrent();
        return conference != null ? conference.getConfig() : null;
    }

    /** The account signed in to the current event, or null before any event was loaded. */
    public static AccountDetails getAccount() {
        Conference conference = Conference.getCurrent();
        return conference != null ? conference.getAccount() : null;
    }

    /**
     * Read from the preferences on each call, so a changed setting shows without a restart.
     * Setters on the returned object do not write back to the preferences.
     */
    public static Settings getSettings() {
        return Settings.from(PrefUtils.getPreferences());
    }
}
