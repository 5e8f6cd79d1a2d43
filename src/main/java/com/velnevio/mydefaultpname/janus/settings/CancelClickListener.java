/*
 * Closes the unlock code popup when the cancel view is clicked, by finishing the popup activity it
 * was built with.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;

/*package*/ final class CancelClickListener implements View.OnClickListener {
    final UnlockCodePopup popup;

    /*package*/ CancelClickListener(final UnlockCodePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.finish();
    }
}
