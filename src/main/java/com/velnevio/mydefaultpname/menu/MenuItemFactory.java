/*
 * Builds a footer menu item view for a menu id: a vertical cell with an icon above a centred
 * label, tagged with the id. Icon and label come from fixed id tables. Ids not in the tables get a
 * default icon and the raw id as their label. A tap on "3" navigates home. A tap on "16" launches
 * the QR scanner when the device has a camera, and shows a toast otherwise. Any other id goes to
 * the builder's MenuClickListener when one is set.
 */
package com.velnevio.mydefaultpname.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.BaseActivity;
import com.velnevio.mydefaultpname.capture.QrScanLauncher;
import com.velnevio.mydefaultpname.menu.builder.MenuBuilder;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.utils.DeviceUtils;

/**
 * Builds footer menu items: an icon over a label, tagged with the menu id. "3" goes to the event
 * home, "16" opens the QR scanner, any other id is handed to the builder's MenuClickListener.
 */
public final class MenuItemFactory {

    private static MenuItemFactory instance;

    private MenuItemFactory() {
    }

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static MenuItemFactory getInstance() {
        if (instance == null) {
            instance = new MenuItemFactory();
        }
        return instance;
    }

    public static View createItem(final String menuId, final MenuBuilder.Builder builder) {
        final Context context = builder.getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 splits the parent row's width equally; for example, four items
        // each get a quarter.
        item.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        item.setTag(menuId);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconFor(menuId));
        item.addView(icon, new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size),
                context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size)));
        TextView label = new TextView(context);
        label.setText(labelFor(context, menuId));
        label.setGravity(Gravity.CENTER);
        item.addView(label);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("3".equals(menuId)) {
                    Navigator.goHome(context);
                } else if ("16".equals(menuId)) {
                    // The cast requires the builder's context to be a BaseActivity.
                    if (DeviceUtils.hasCamera()) {
                        new QrScanLauncher((BaseActivity) context).launch();
                    } else {
                        Toast.makeText(context, "A device with a camera is required to use this feature.",
                                Toast.LENGTH_LONG).show();
                    }
                } else if (builder.getMenuClickListener() != null) {
                    builder.getMenuClickListener().onTabSelected(menuId);
                }
            }
        });
        return item;
    }

    private static int iconFor(String menuId) {
        // menuId must not be null, because a switch on a null String throws NullPointerException.
        switch (menuId) {
            case "3": return R.drawable.menu_item_home;
            case "16": return R.drawable.menu_item_scan;
            case "76": return R.drawable.menu_item_open_tasks;
            case "77": return R.drawable.menu_item_completed_tasks;
            case "75": return R.drawable.menu_item_all_tasks;
            case "74": return R.drawable.menu_item_leaderboard;
            default: return R.drawable.menu_item_default;
        }
    }

    private static String labelFor(Context context, String menuId) {
        switch (menuId) {
            case "3": return context.getString(R.string.menu_item_home);
            case "16": return context.getString(R.string.menu_item_scan);
            case "76": return context.getString(R.string.menu_item_open_tasks);
            case "77": return context.getString(R.string.menu_item_completed_tasks);
            case "75": return context.getString(R.string.menu_item_all_tasks);
            case "74": return context.getString(R.string.menu_item_leaderboard);
            // Unknown ids are shown as their own text; for example, id "42" is labelled "42".
            default: return menuId;
        }
    }
}
