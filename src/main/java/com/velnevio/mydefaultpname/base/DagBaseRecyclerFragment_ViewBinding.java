/*
 * ButterKnife binding for DagBaseRecyclerFragment. The constructor looks up both views in the
 * source and throws if either id is missing or has the wrong type. unbind sets both fields back to
 * null.
 */
package com.velnevio.mydefaultpname.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;

/**
 * Binds the list and the content view of a list fragment; both ids are required in the layout.
 */
public class DagBaseRecyclerFragment_ViewBinding implements Unbinder {
  private DagBaseRecyclerFragment target;

  public DagBaseRecyclerFragment_ViewBinding(DagBaseRecyclerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
  }

  @Override
  public void unbind() {
    DagBaseRecyclerFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.contentView = null;
  }
}
