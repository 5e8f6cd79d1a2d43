package com.velnevio.mydefaultpname.menu.builder;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.config.EventInfo;
import com.velnevio.mydefaultpname.menu.MenuClickListener;

/**
 * What menu item views need: the context, the current event and where taps go.
 */
public class MenuBuilder {

    public static class Builder {
        private final Context context;
        private Conference conference;
        private EventInfo eventInfo;
        private MenuClickListener menuClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConference(Conference conference) {
            this.conference = conference;
            return this;
        }

        public Builder setEventInfo(EventInfo eventInfo) {
            this.eventInfo = eventInfo;
            return this;
        }

        public Builder setMenuClickListener(MenuClickListener listener) {
            this.menuClickListener = listener;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Conference getConference() {
            return conference;
        }

        public EventInfo getEventInfo() {
            return eventInfo;
        }

        public MenuClickListener getMenuClickListener() {
            return menuClickListener;
        }
    }
}
