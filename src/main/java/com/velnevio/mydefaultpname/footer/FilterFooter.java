/*
 * Builds a bottom bar of radio buttons, one per map entry, that acts as a segmented filter.
 * Builder collects colours, layouts, the target container, an optional anchor view, the entries, a
 * listener and a preselection, and build copies them into a FilterFooter. show() inflates the
 * group layout, pins it to the container's bottom, places the anchor above it and then calls
 * populate. populate picks a painter from the style, creates and paints the buttons, applies the
 * selection and attaches the listener last.
 */
package com.velnevio.mydefaultpname.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.Iterator;
import java.util.Map;

public final class FilterFooter {
	public static final class Builder {
		private Context context;
		private int buttonColor;
		private int backgroundColor;
		private int style;
		private int groupLayoutRes = R.layout.filter_footer_group;
		private int radioLayoutRes = R.layout.filter_footer_radio_button;
		private ViewGroup container;
		private View anchor;
		private Map<String, String> items;
		private RadioGroup.OnCheckedChangeListener checkedListener;

		private String selection = null;

		/**
		 * Default colours come from app resources and stay unless a setter parses a valid colour
		 * string.
		 */
		public Builder(Context context) {
			this.context = context;
			buttonColor = context.getResources().getColor(
					R.color.ios_actionbar_button);
			backgroundColor = context.getResources().getColor(
					R.color.actionbar_background);
		}

		public Builder setButtonColor(String buttonColor) {
			// Empty input, or a string Color.parseColor rejects with IllegalArgumentException,
			// keeps the previous colour; for example "#FF0000" becomes red, while "red-ish" is
			// ignored.
			if (StringUtils.isNotEmpty(buttonColor)) {
				try {
					this.buttonColor = Color.parseColor(buttonColor);
				} catch (IllegalArgumentException iae) {
				}
			}
			return this;
		}

		public Builder setBackgroundColor(String backgroundColor) {
			if (StringUtils.isNotEmpty(backgroundColor)) {
				try {
					this.backgroundColor = Color.parseColor(backgroundColor);
				} catch (IllegalArgumentException iae) {
				}
			}
			return this;
		}

		public Builder setStyle(int style) {
			this.style = style;
			return this;
		}

		public Builder setGroupLayout(int groupLayout) {
			this.groupLayoutRes = groupLayout;
			return this;
		}

		public Builder setRadioLayout(int radioLayout) {
			this.radioLayoutRes = radioLayout;
			return this;
		}

		public Builder setContainer(ViewGroup container) {
			this.container = container;
			return this;
		}

		public Builder setAnchor(View anchor) {
			this.anchor = anchor;
			return this;
		}

		public Builder setItems(Map<String, String> items) {
			this.items = items;
			return this;
		}

		public Builder setCheckedListener(
				RadioGroup.OnCheckedChangeListener checkedListener) {
			this.checkedListener = checkedListener;
			return this;
		}

		public Builder setSelection(String selection) {
			this.selection = selection;
			return this;
		}

		public FilterFooter build() {
			return new FilterFooter(this);
		}
	}

	private Context context;
	private int buttonColor;
	private int backgroundColor;
	private int styleMode;
	private int groupLayoutRes;
	private int radioLayoutRes;
	private ViewGroup container;
	private View anchor;
	private Map<String, String> items;
	private RadioGroup.OnCheckedChangeListener checkedListener;
	private final String selection;

	private FilterFooter(Builder builder) {
		context = builder.context;
		buttonColor = builder.buttonColor;
		backgroundColor = builder.backgroundColor;
		styleMode = builder.style;
		groupLayoutRes = builder.groupLayoutRes;
		radioLayoutRes = builder.radioLayoutRes;
		container = builder.container;
		anchor = builder.anchor;
		items = builder.items;
		checkedListener = builder.checkedListener;
		selection = builder.selection;
	}

	public final void show() {
		ViewGroup group = (ViewGroup) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(groupLayoutRes,
				null);
		RadioGroup radioGroup = (RadioGroup) group
				.findViewById(R.id.footer_filter_group);
		// These are RelativeLayout rules, so container must be a RelativeLayout for the bar to sit
		// at its bottom.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		container.addView(group, params);
		if (anchor != null) {
			// The anchor's params are cast to RelativeLayout.LayoutParams, so the anchor must sit
			// in a RelativeLayout; it is placed above the footer using the group's view id.
			RelativeLayout.LayoutParams anchorParams = (RelativeLayout.LayoutParams) anchor
					.getLayoutParams();
			anchorParams.addRule(RelativeLayout.ABOVE, group.getId());
			anchor.setLayoutParams(anchorParams);
		}
		populate(group, radioGroup);
	}

	/**
	 * Can run again on a group that already has buttons, because it removes the old ones first.
	 */
	public final void populate(ViewGroup parent, RadioGroup radioGroup) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FooterPainter painter;
		// styles from 2 up are painted with the configured colours
		if (styleMode >= 2)
			painter = new ColorFooterPainter(context, buttonColor,
					backgroundColor);
		else
			painter = new NoFooterPainter();
		painter.paintFooter(parent);
		radioGroup.removeAllViews();
		// The listener is detached while buttons are created and checked, so the initial selection
		// does not reach checkedListener; it is attached again at the end.
		radioGroup.setOnCheckedChangeListener(null);
		boolean first = true;
		// Button order follows the map's iteration order; a LinkedHashMap, for example, gives
		// insertion order.
		for (Iterator<Map.Entry<String, String>> it = items.entrySet().iterator(); it
				.hasNext();) {
			Map.Entry<String, String> entry = it.next();
			RadioButton button = (RadioButton) inflater.inflate(
					radioLayoutRes, radioGroup, false);
			button.setText(entry.getValue());
			// The key is stored as the button tag so a listener can map the checked button back to
			// its key, while the value becomes the label.
			button.setTag(entry.getKey());
			radioGroup.addView(button);
			// The first button gets the left shape, the last the right and the rest the plain one.
			// With one entry only the left shape is used, and an empty map adds no buttons and
			// checks nothing.
			if (first) {
				first = false;
				painter.paintLeft(button);
				// Without a selection the first button is checked by default.
				if (selection == null)
					button.setChecked(true);
			} else if (!it.hasNext())
				painter.paintRight(button);
			else
				painter.paintPlain(button);
			// A selection matches either the label or the key; with entries {"a"->"All",
			// "b"->"Booked"}, both "Booked" and "b" check the second button.
			if (selection != null && selection.equals(entry.getValue()))
				button.setChecked(true);
			else if (selection != null && selection.equals(entry.getKey()))
				button.setChecked(true);
		}

		radioGroup.setOnCheckedChangeListener(checkedListener);
	}

}
