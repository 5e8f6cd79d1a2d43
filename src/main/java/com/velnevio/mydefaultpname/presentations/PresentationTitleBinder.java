/*
 * Fills a TextView with a presentation's title: the TitleFormatter combines number and title, and
 * the result goes through Html.fromHtml, so markup in the title or the formatter output renders as
 * styled text rather than literal tags.
 */
package com.velnevio.mydefaultpname.presentations;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.velnevio.mydefaultpname.interfaces.TitleFormatter;
import com.velnevio.mydefaultpname.recycler.ViewBinder;

public final class PresentationTitleBinder implements ViewBinder {

	private final TitleFormatter formatter;

	public PresentationTitleBinder(TitleFormatter formatter) {
		this.formatter = formatter;
	}

	@Override
	public void bindView(Object item, View view, int position) {
		PresentationData presentation = (PresentationData) item;
		TextView text = (TextView) view;
		text.setText(Html.fromHtml(formatter.formatTitle(presentation.getNumber(), presentation.getTitle())));
	}

	@Override
	public void bound(View view) {
	}
}
