/*
 * Handles the continue click in the unlock code popup. It reads the entered code and looks it up
 * among stored app data. On a match it starts the container service for that record's event,
 * closes the popup and posts an unlocked event. Otherwise it writes an error into the popup's
 * message view.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.janus.apps.JanusAppData;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;
import com.velnevio.mydefaultpname.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

/*package*/ final class ContinueClickListener implements View.OnClickListener {
    final UnlockCodePopup popup;

    /*package*/ ContinueClickListener(final UnlockCodePopup popup) {
        this.popup = popup;
    }

    @Override public final void onClick(View v) {
        final String code = popup.unlockCode.getText().toString();
        if (StringUtils.isNotEmpty(code)) {
            final JanusAppDataDao dao = new JanusAppDataDao(popup.getApplicationContext());
            final QueryParams queryParams = new QueryParams();
            // The code is lowercased before the query, so typing ABC searches for abc.
            queryParams.add("unlockCode", code.toLowerCase());
            // If several records share the code, only the first one returned is used.
            final JanusAppData data = dao.queryForFirst(queryParams);
            if (data != null) {
                popup.startService(ContainerService.newIntent(popup, data.getEventId()));
                popup.finish();
                EventBus.getDefault().post(new UnlockedEvent());
            } else {
                // The rejected code is passed into the message text so the user sees what was
                // tried.
                popup.messageView.setText(popup.getString(R.string.invalid_unlock_code, code));
            }
        } else {
            popup.messageView.setText(popup.getString(R.string.no_event_code_entered));
        }
    }
}
