/*
 * Builds the launcher's bottom menu from JSON. The builder gathers the context, JSON, views,
 * button colour and menu builder. show parses the JSON into a list of string maps and rebuilds the
 * icon layout with one cell per entry. Each cell holds the icon as child 0 and the label as child
 * 1, which is the order paint depends on. select and clearSelection tint the cells show created,
 * so they act on the current set of items. show must run before selecting. A tap passes the
 * entry's "id" to the menu builder's listener.
 */
package com.velnevio.mydefaultpname.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.menu.builder.MenuBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The launcher's bottom menu, built from the Janus config's secondary menu JSON (a list of items
 * with "id", "title" and "icon"): one child per item in the icon layout, an icon over a label; a
 * tap hands the item's id to the menu builder's listener.
 */
public class SecondaryBottomMenu {

    /**
     * The grey that clearSelection gives every cell.
     */
    private static final int UNSELECTED_COLOR = 0xFF9E9E9E;

    private final Context context;
    private final String menuJson;
    private final ImageView backgroundImage;
    private final RelativeLayout menuLayout;
    private final LinearLayout iconLayout;
    private final int buttonColor;
    private final MenuBuilder.Builder menuBuilder;

    /**
     * Reachable only through the builder. No field is checked, so show needs every view, the
     * context and menuBuilder to be set.
     */
    SecondaryBottomMenu(SecondaryBottomMenuBuilder builder) {
        context = builder.context;
        menuJson = builder.menuJson;
        backgroundImage = builder.backgroundImage;
        menuLayout = builder.menuLayout;
        iconLayout = builder.iconLayout;
        buttonColor = builder.buttonColor;
        menuBuilder = builder.menuBuilder;
    }

    public void show() {
        // Gson returns null for null or empty text, and that case becomes an empty list. Each
        // entry is a map, so a missing key reads as null.
        List<Map<String, String>> items = new Gson().fromJson(menuJson, new TypeToken<List<Map<String, String>>>() { }.getType());
        if (items == null) {
            items = Collections.emptyList();
        }
        backgroundImage.setImageDrawable(new ColorDrawable(Color.WHITE));
        // Clearing the old cells lets show run again without duplicating items.
        iconLayout.removeAllViews();
        for (final Map<String, String> item : items) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            // A missing or unknown "icon" value falls through to the default find drawable.
            icon.setImageResource(iconFor(item.get("icon")));
            int size = context.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
            cell.addView(icon, new LinearLayout.LayoutParams(size, size));
            TextView label = new TextView(context);
            label.setText(item.get("title"));
            label.setGravity(Gravity.CENTER);
            cell.addView(label);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuBuilder.getMenuClickListener() != null) {
                        // The id is read from the parsed map at tap time; an entry without "id"
                        // passes null.
                        menuBuilder.getMenuClickListener().onTabSelected(item.get("id"));
                    }
                }
            });
            // Width 0 with weight 1 gives every cell an equal share of the row.
            iconLayout.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Every cell starts grey, so any earlier selection is gone; callers must select again
        // after show.
        clearSelection();
        // With no items the whole menu is hidden, background included.
        menuLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static int iconFor(String name) {
        if ("search".equals(name)) {
            return R.drawable.janus_menu_search;
        } else if ("events".equals(name)) {
            return R.drawable.janus_menu_events;
        } else if ("myapps".equals(name)) {
            return R.drawable.janus_menu_myapps;
        } else if ("settings".equals(name)) {
            return R.drawable.janus_menu_settings;
        }
        return R.drawable.janus_menu_find;
    }

    /** Paints the item at index in the button colour. */
    public void select(int index) {
        // Out-of-range indexes are ignored. Other cells keep their colour, so call clearSelection
        // first to leave a single highlighted item.
        if (index >= 0 && index < iconLayout.getChildCount()) {
            paint((LinearLayout) iconLayout.getChildAt(index), buttonColor);
        }
    }

    public void clearSelection() {
        for (int i = 0; i < iconLayout.getChildCount(); i++) {
            paint((LinearLayout) iconLayout.getChildAt(i), UNSELECTED_COLOR);
        }
    }

    /**
     * Depends on show's child order: icon at 0, label at 1. SRC_ATOP tints only the icon's opaque
     * pixels.
     */
    private static void paint(LinearLayout cell, int color) {
        ((ImageView) cell.getChildAt(0)).setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ((TextView) cell.getChildAt(1)).setTextColor(color);
    }

    public static class SecondaryBottomMenuBuilder {
        private Context context;
        private String menuJson;
        private ImageView backgroundImage;
        private RelativeLayout menuLayout;
        private LinearLayout iconLayout;
        /**
         * Left unset, this is 0, a fully transparent colour, so the selected item would vanish.
         */
        private int buttonColor;
        private MenuBuilder.Builder menuBuilder;

        public SecondaryBottomMenuBuilder() {
        }

        public SecondaryBottomMenuBuilder context(Context context) {
            this.context = context;
            return this;
        }

        /** Accepted for the caller's sake; the menu reads nothing from the settings. */
        public SecondaryBottomMenuBuilder settings(Object settings) {
            return this;
        }

        public SecondaryBottomMenuBuilder menuJson(String menuJson) {
            this.menuJson = menuJson;
            return this;
        }

        public SecondaryBottomMenuBuilder backgroundImage(ImageView backgroundImage) {
            this.backgroundImage = backgroundImage;
            return this;
        }

        public SecondaryBottomMenuBuilder menuLayout(RelativeLayout menuLayout) {
            this.menuLayout = menuLayout;
            return this;
        }

        public SecondaryBottomMenuBuilder iconLayout(LinearLayout iconLayout) {
            this.iconLayout = iconLayout;
            return this;
        }

        public SecondaryBottomMenuBuilder buttonColor(int buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        public SecondaryBottomMenuBuilder menuBuilder(MenuBuilder.Builder menuBuilder) {
            this.menuBuilder = menuBuilder;
            return this;
        }

        /**
         * The menu copies the field values at build time; setter calls made afterwards do not
         * change it.
         */
        public SecondaryBottomMenu build() {
            return new SecondaryBottomMenu(this);
        }
    }
}
