/*
 * Binds the popup's title, message, cancel, continue and code-entry views by id into its fields.
 * Each view must exist with the stated type. Unbind nulls all five fields and marks the binding
 * cleared.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;

public class UnlockCodePopup_ViewBinding implements Unbinder {
  private UnlockCodePopup target;

  public UnlockCodePopup_ViewBinding(UnlockCodePopup target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageView'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel'", TextView.class);
    target.continueTv = Utils.findRequiredViewAsType(source, R.id.continue_tv, "field 'continueTv'", TextView.class);
    // unlockCode is the only editable view, and its text is what the continue listener looks up.
    target.unlockCode = Utils.findRequiredViewAsType(source, R.id.unlock_code, "field 'unlockCode'", EditText.class);
  }

  @Override
  public void unbind() {
    UnlockCodePopup target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messageView = null;
    target.cancel = null;
    target.continueTv = null;
    target.unlockCode = null;
  }
}
