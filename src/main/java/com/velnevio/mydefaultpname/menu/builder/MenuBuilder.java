package com.velnevio.mydefaultpname.menu.builder;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.EventInfo;
import com.velnevio.mydefaultpname.menu.MenuClickListener;

/**
 * What menu item views need: the context and where taps go.
 */
public class MenuBuilder {

    /**
     * Only the context and the listener are kept. The listener may stay null, in which case taps
     * on items handed to it do nothing.
     */
    public static class Builder {
        private final Context context;
        private MenuClickListener menuClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Accepted for the caller's sake; menu items read only the context and the listener. */
        public Builder setConference(Conference conference) {
            return this;
        }

        /** Accepted for the caller's sake, like setConference. */
        public Builder setEventInfo(EventInfo eventInfo) {
            return this;
        }

        public Builder setMenuClickListener(MenuClickListener listener) {
            this.menuClickListener = listener;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public MenuClickListener getMenuClickListener() {
            return menuClickListener;
        }
    }
}
