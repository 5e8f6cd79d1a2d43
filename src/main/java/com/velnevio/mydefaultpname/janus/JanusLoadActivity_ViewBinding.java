/*
 * Binds JanusLoadActivity's annotated view fields for Butter Knife. The constructor looks up each
 * id in the source view and assigns it to the activity's package-private field. unbind clears
 * those fields and its own target, so a second unbind throws.
 */
package com.velnevio.mydefaultpname.janus;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;

public class JanusLoadActivity_ViewBinding implements Unbinder {

    private JanusLoadActivity target;

    public JanusLoadActivity_ViewBinding(JanusLoadActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing, or when a typed view is not of the
        // given class; the field name string goes into that error message.
        target.rootView = Utils.findRequiredView(source, R.id.root_layout, "field 'rootView'");
        target.secondaryMenuIconLayout = Utils.findRequiredViewAsType(source, R.id.secondary_menu_icons, "field 'secondaryMenuIconLayout'", LinearLayout.class);
        target.secondaryMenuBackground = Utils.findRequiredViewAsType(source, R.id.secondary_menu_background_iv, "field 'secondaryMenuBackground'", ImageView.class);
        target.secondaryMenuLayout = Utils.findRequiredViewAsType(source, R.id.secondary_menu, "field 'secondaryMenuLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        JanusLoadActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so any later unbind call hits the null check
        // above.
        this.target = null;

        target.rootView = null;
        target.secondaryMenuIconLayout = null;
        target.secondaryMenuBackground = null;
        target.secondaryMenuLayout = null;
        target.toolbar = null;
    }
}
