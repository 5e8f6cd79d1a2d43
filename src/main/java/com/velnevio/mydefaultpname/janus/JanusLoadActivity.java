/*
 * Runs the top-level screen that hosts the event search, app search, my apps and settings
 * fragments. It reads the configuration from the injected provider, themes the status bar,
 * background and toolbar with its colours, and swaps fragments in one container as bottom menu
 * tabs are picked. When it is started with an event id, it starts the container service and shows
 * a progress dialog. EventBus handlers then drop their sticky events and post Runnables to the UI
 * thread. The current fragment id and the dialog flag outlive recreation through the saved state,
 * while the bottom menu and the network receiver are set up again on every resume.
 */
package com.velnevio.mydefaultpname.janus;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.DagBaseActivity;
import com.velnevio.mydefaultpname.container.ContainerActiveEvent;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.container.ContainerSyncEvent;
import com.velnevio.mydefaultpname.events.CriticalLoadEvent;
import com.velnevio.mydefaultpname.events.SyncDataEvent;
import com.velnevio.mydefaultpname.events.SyncEvent;
import com.velnevio.mydefaultpname.gdpr.GdprActivity;
import com.velnevio.mydefaultpname.janus.apps.JanusAppSearchFragment;
import com.velnevio.mydefaultpname.janus.apps.JanusMyAppsSearchFragment;
import com.velnevio.mydefaultpname.janus.profile.JanusProfileActivity;
import com.velnevio.mydefaultpname.janus.settings.JanusSettingsFragment;
import com.velnevio.mydefaultpname.janus.settings.UnlockedEvent;
import com.velnevio.mydefaultpname.menu.MenuClickListener;
import com.velnevio.mydefaultpname.menu.SecondaryBottomMenu;
import com.velnevio.mydefaultpname.menu.builder.MenuBuilder;
import com.velnevio.mydefaultpname.network.NetworkBroadcastReceiver;
import com.velnevio.mydefaultpname.qr.QrScanner;
import com.velnevio.mydefaultpname.service.CheckInternetService;
import com.velnevio.mydefaultpname.utils.DeviceUtils;
import com.velnevio.mydefaultpname.utils.PrefUtils;
import com.velnevio.mydefaultpname.utils.StatusBarTinter;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

import javax.inject.Inject;

public class JanusLoadActivity extends DagBaseActivity implements MenuClickListener {

    @Inject
    JanusConfigProvider janusJsonSource;

    /**
     * This is set in onCreate, and the menu, title and colour code reads it afterwards.
     */
    JanusJson janusJson;

    @BindView(R.id.root_layout)
    View rootView;

    @BindView(R.id.secondary_menu_icons)
    LinearLayout secondaryMenuIconLayout;

    @BindView(R.id.secondary_menu_background_iv)
    ImageView secondaryMenuBackground;

    @BindView(R.id.secondary_menu)
    RelativeLayout secondaryMenuLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * True while a loading dialog should be visible; onPause records it, and the saved state
     * carries it across recreation.
     */
    private boolean progressShowing;
    private ProgressDialog progressDialog;
    /**
     * This holds a bottom menu id; "100" is the default and createFragment maps it to the event
     * search fragment.
     */
    private String currentFragmentId = "100";
    private SecondaryBottomMenu secondaryMenu;

    private BroadcastReceiver networkReceiver;
    /**
     * This is chosen once from the device language and is null when the configuration has no
     * labels.
     */
    private JanusLabel selectedLabel;

    public static Intent createIntent(Context context) {
        return new Intent(context, JanusLoadActivity.class);
    }

    /**
     * The event id extra makes onCreate start the container service and show the loading dialog.
     */
    public static Intent createIntentForEvent(Context context, String eventId) {
        Intent intent = new Intent(context, JanusLoadActivity.class);
        intent.putExtra("eventIdToLoadExtra", eventId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareActivity();
        super.onCreate(savedInstanceState);

        janusJson = janusJsonSource.getJanusJson();

        // The label is the one for the device language, or the first label when none matches.
        selectedLabel = janusJson.getLabelForLanguage(Locale.getDefault().getLanguage());

        networkReceiver = new NetworkBroadcastReceiver();

        StatusBarTinter.tint(this, janusJson.getNavigationForegroundColor(), janusJson.getNavigationBackgroundColor());

        setSupportActionBar(toolbar);
        rootView.setBackground(new ColorDrawable(janusJson.getBackgroundColor()));

        currentFragmentId = "100";

        // Saved state wins over the intent, so after a rotation the container service is not
        // started a second time for the same event id.
        if (savedInstanceState != null) {
            progressShowing = savedInstanceState.getBoolean("isProgressShowingExtra");
            currentFragmentId = savedInstanceState.getString("currentFragmentExtra", "100");
        } else if (getIntent().getStringExtra("eventIdToLoadExtra") != null) {
            startService(ContainerService.newIntent(this, getIntent().getStringExtra("eventIdToLoadExtra")));
            progressShowing = true;
        }

        if (progressShowing) {
            showProgressDialog();
        }

        // The internet check service is started on every create, including recreations.
        startService(CheckInternetService.createIntent(getApplicationContext()));

        // A first create adds a fresh fragment for the current id, without a back stack entry, so
        // it becomes the base screen; a restored activity keeps its restored fragment and back stack.
        if (savedInstanceState == null) {
            // A fresh create adds the fragment for the current id without a back stack entry, so
            // it becomes the base screen; on a restore, the fragment manager brings back the
            // earlier fragments and back stack.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, createFragment(currentFragmentId));
            fragmentTransaction.commit();
        }

        // The consent screen opens at every start until it has been accepted.
        if (PrefUtils.getPreferences().getLong("gdprAcceptedTime", 0L) == 0L) {
            startActivity(new Intent(this, GdprActivity.class));
        }
    }

    public final void updateLatestEventsMenuLabel() {
        // The third menu item is a LinearLayout whose second child is its TextView; with fewer
        // than three items, nothing changes.
        if (secondaryMenuIconLayout.getChildCount() >= 3) {
            ((TextView) ((LinearLayout) secondaryMenuIconLayout.getChildAt(2)).getChildAt(1))
                    .setText(selectedLabel.getLatestEventsMenuLabel());
        }
    }

    public final void selectMenuItem(int index) {
        // Clearing first leaves only the given index selected.
        secondaryMenu.clearSelection();
        secondaryMenu.select(index);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.janus;
    }

    public final void showProgressDialog() {
        // The new dialog replaces the stored reference, so dismissProgressDialog only reaches the
        // most recent one.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loading_event_information));
    }

    @Override
    protected void onResume() {
        prepareActivity();
        super.onResume();

        // The builder gets this activity as its MenuClickListener, whose onTabSelected swaps
        // fragments.
        MenuBuilder.Builder actionItemBuilder = new MenuBuilder.Builder(this).setMenuClickListener(this);

        // The menu is rebuilt from the stored secondaryMenuJson string on every resume, bound to
        // the views that Butter Knife injected.
        secondaryMenu = new SecondaryBottomMenu.SecondaryBottomMenuBuilder()
                .context(this)
                .settings(settings)
                .menuJson(janusJson.getSecondaryMenuJson())
                .backgroundImage(secondaryMenuBackground)
                .menuLayout(secondaryMenuLayout)
                .iconLayout(secondaryMenuIconLayout)
                .buttonColor(janusJson.getButtonColor())
                .menuBuilder(actionItemBuilder)
                .build();

        secondaryMenu.show();
        // The first item is highlighted on every resume, whatever currentFragmentId holds.
        secondaryMenu.select(0);

        // Registering here pairs with the unregister in onPause, so the receiver is active only
        // while the activity is resumed.
        registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onPause() {
        // Dismissed on pause to avoid leaking the dialog window; whether it was showing is kept
        // for onSaveInstanceState, so it can be shown again.
        progressShowing = progressDialog != null && progressDialog.isShowing();
        dismissProgressDialog();
        super.onPause();

        try {
            // unregisterReceiver throws if the receiver is not registered; the exception is
            // swallowed so onPause still finishes.
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            // the receiver may not be registered
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentFragmentExtra", currentFragmentId);
        // The flag is written only when a dialog was showing at pause; readers default to false
        // when it is absent.
        if (progressShowing) {
            outState.putBoolean("isProgressShowingExtra", true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // These reads use the same keys and defaults as onCreate; the dialog flag is set again,
        // but the dialog is not shown here.
        progressShowing = savedInstanceState.getBoolean("isProgressShowingExtra", false);
        currentFragmentId = savedInstanceState.getString("currentFragmentExtra", "100");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The toolbar uses the localized title and the navigation colours.
        ToolbarMenu toolbarMenu = new ToolbarMenu(getEventTitle(), R.menu.janus, janusJson.getNavigationForegroundColor(), janusJson.getNavigationBackgroundColor());
        toolbarMenu.setUp(toolbar, menu, getMenuInflater());

        return true;
    }

    /**
     * The label is looked up again for the current language, and the title falls back to the
     * eventscribe string when the container name is empty.
     */
    final String getEventTitle() {
        String languageCode = Locale.getDefault().getLanguage();
        JanusLabel label = janusJson.getLabelForLanguage(languageCode);

        if (StringUtils.isNotEmpty(label.getContainerName())) {
            return label.getContainerName();
        } else {
            return getString(R.string.eventscribe);
        }
    }

    @Subscribe(priority = 1)
    public void onEvent(final ContainerSyncEvent event) {
        // Removing the sticky copy keeps a later registration from receiving the same finished
        // load again.
        eventBus.removeStickyEvent(event);
        // EventBus subscribers run on the posting thread by default, so view work is posted to the
        // UI thread.
        runOnUiThread(new LoadEndedRunnable(this, event));
    }

    @Subscribe(priority = 1)
    public void onEvent(final SyncDataEvent event) {
        // Unlike the other handlers, this one does not remove a sticky event.
        runOnUiThread(new DataSyncedRunnable(this));
    }

    final void dismissProgressDialog() {
        // The dialog exists only after showProgressDialog, so a null check comes first.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Subscribe(priority = 1)
    public void onEvent(final ContainerActiveEvent event) {
        eventBus.removeStickyEvent(event);
        runOnUiThread(new OpenEventHomeRunnable(this, event));
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // Tab fragments go on the back stack, so Back returns to the previous fragment and finally
        // to the base screen from onCreate.
        transaction.addToBackStack("Backstack");
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The QR and profile ids are checked separately, and every item, handled or not, is
        // reported as consumed.
        if (item.getItemId() == R.id.qr) {
            if (DeviceUtils.hasCamera()) {
                new QrScanner(this).start();
            } else {
                ToastUtils.show(this, getString(R.string.camera_required));
            }
        }
        if (item.getItemId() == R.id.profile) {
            startActivity(new Intent(this, JanusProfileActivity.class));
        }

        return true;
    }

    @Override
    public final void onTabSelected(String menuId) {
        secondaryMenu.clearSelection();
        // The id is stored before the swap, so onSaveInstanceState records the tab now shown.
        currentFragmentId = menuId;
        showFragment(createFragment(menuId));
    }

    private static Fragment createFragment(String menuId) {
        // Example: "101" opens app search with true and "105" opens it with false, while an
        // unknown id such as "103" falls back to the event search fragment.
        switch (menuId) {
            case "100":
                return new JanusFindEventsFragment();
            case "102":
                return JanusMyAppsSearchFragment.newInstance();
            case "104":
                return new JanusSettingsFragment();
            case "101":
                return JanusAppSearchFragment.newInstance(true);
            case "105":
                return JanusAppSearchFragment.newInstance(false);
            default:
                return new JanusFindEventsFragment();
        }
    }

    @Subscribe(priority = 1)
    public void onEvent(CriticalLoadEvent event) {
        eventBus.removeStickyEvent(event);
        runOnUiThread(new LoadFailedRunnable(this));
    }

    @Subscribe(priority = 1)
    public void onEvent(SyncEvent event) {
        // A SyncEvent makes the activity show its no-connection handling on the UI thread.
        eventBus.removeStickyEvent(event);

        runOnUiThread(new NoConnectionRunnable(this));
    }

    @Subscribe(priority = 1)
    public void onEvent(final UnlockedEvent event) {
        // An UnlockedEvent from settings is handled by UnlockedEventRunnable on the UI thread.
        eventBus.removeStickyEvent(event);
        runOnUiThread(new UnlockedEventRunnable(this));
    }
}
