/*
 * Binds the three settings buttons from the inflated view into the fragment's fields by id.
 * Binding fails if any button is missing or has the wrong type. Unbind nulls those fields and can
 * succeed only once.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;

public class JanusSettingsFragment_ViewBinding implements Unbinder {
  private JanusSettingsFragment target;

  public JanusSettingsFragment_ViewBinding(JanusSettingsFragment target, View source) {
    this.target = target;

    target.updateNow = Utils.findRequiredViewAsType(source, R.id.update_now, "field 'updateNow'", Button.class);
    target.unlockEvent = Utils.findRequiredViewAsType(source, R.id.unlock_event, "field 'unlockEvent'", Button.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", Button.class);
  }

  @Override
  public void unbind() {
    JanusSettingsFragment target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateNow = null;
    target.unlockEvent = null;
    target.refresh = null;
  }
}
