package com.velnevio.mydefaultpname.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.Settings;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;
import com.velnevio.mydefaultpname.interfaces.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the injected screens: injects (through DaggerAppCompatActivity), shows getLayoutId()
 * with its views bound, and is on the event bus while started when it has @Subscribe methods.
 */
public abstract class DagBaseActivity extends DaggerAppCompatActivity {

    private static final int PERMISSION_REQUEST = 1;

    protected ImageLoaderImpl imageLoader;
    protected EventBus eventBus;
    protected Settings settings;

    private Callback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate injects first, so the injected fields are set before the layout and the
        // bound views are used.
        super.onCreate(savedInstanceState);
        settings = EventScribeApplication.getSettings();
        setContentView(getLayoutId());
        // Must follow setContentView. Binding earlier finds no views.
        ButterKnife.bind(this);
    }

    /**
     * The screen's layout.
     */
    protected abstract int getLayoutId();

    /**
     * Window set-up that needs neither injection nor views; none by default.
     */
    protected void prepareActivity() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only classes with @Subscribe methods are registered. The isRegistered check keeps a
        // repeated start from registering twice.
        if (hasSubscribers(getClass(), DagBaseActivity.class) && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregisters whenever registered, so events stop reaching a stopped screen.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    protected void setUpToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the callback once every permission is granted, asking the user for the missing ones first.
     */
    protected void requestPermission(String[] permissions, Callback callback) {
        for (String permission : permissions) {
            // The first missing permission asks for the whole list at once. Only one callback
            // waits, and a new request replaces the pending one.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = callback;
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
                return;
            }
        }
        // Everything is already granted, so the callback runs right away without a result round
        // trip.
        callback.onComplete();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback is cleared before the results are checked, so it runs at most once per
        // request.
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) {
            return;
        }
        Callback callback = permissionCallback;
        permissionCallback = null;
        // An empty result means the request was interrupted. The callback is dropped without
        // running.
        if (grantResults.length == 0) {
            return;
        }
        // A single refusal drops the callback, so it never runs with only some permissions
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onComplete();
    }

    /**
     * EventBus refuses to register an object without @Subscribe methods, so only classes that
     * declare some (below the given base) are registered.
     */
    static boolean hasSubscribers(Class<?> type, Class<?> base) {
        // Walks from the concrete class up to the base, excluding the base, because
        // getDeclaredMethods sees one class only. Subscribers declared in the base itself are not
        // counted.
        for (Class<?> c = type; c != null && c != base; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
