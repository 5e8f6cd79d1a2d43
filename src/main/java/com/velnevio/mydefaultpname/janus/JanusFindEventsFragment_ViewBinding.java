/*
 * Binds JanusFindEventsFragment's view fields to views in the inflated layout by id and clears
 * them on unbind; the superclass binds and clears the base fragment's fields.
 */
package com.velnevio.mydefaultpname.janus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.base.DagBaseRecyclerFragment_ViewBinding;

public class JanusFindEventsFragment_ViewBinding extends DagBaseRecyclerFragment_ViewBinding {
  private JanusFindEventsFragment fragment;

  public JanusFindEventsFragment_ViewBinding(JanusFindEventsFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    // Required lookups throw if the id is missing or the view has the wrong type, and the message
    // names the field.
    fragment.findEvent = Utils.findRequiredViewAsType(source, R.id.find_event, "field 'findEvent'", TextView.class);
    fragment.findEventHolder = Utils.findRequiredView(source, R.id.find_event_holder, "field 'findEventHolder'");
    fragment.upcomingEventsHolder = Utils.findRequiredView(source, R.id.upcoming_events_holder, "field 'upcomingEventsHolder'");
    fragment.upcomingEventsTitle = Utils.findRequiredViewAsType(source, R.id.upcoming_events_title, "field 'upcomingEventsTitle'", TextView.class);
    // icons becomes a one-element list holding the search icon.
    fragment.icons = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.search, "field 'icons'", ImageView.class));
  }

  @Override
  public void unbind() {
    JanusFindEventsFragment fragment = this.fragment;
    // unbind works only once: a second call throws because the fragment reference is already
    // cleared.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.findEvent = null;
    fragment.findEventHolder = null;
    fragment.upcomingEventsHolder = null;
    fragment.upcomingEventsTitle = null;
    fragment.icons = null;

    super.unbind();
  }
}
