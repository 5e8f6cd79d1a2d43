/*
 * Painter that leaves the footer and its buttons unchanged; FilterFooter uses it for styles below
 * 2, so the layouts' own styling stays.
 */
package com.velnevio.mydefaultpname.footer;

import android.view.View;
import android.widget.RadioButton;

final class NoFooterPainter implements FooterPainter {

	@Override
	public final void paintFooter(View view) {
	}

	@Override
	public final void paintLeft(RadioButton button) {
	}

	@Override
	public final void paintPlain(RadioButton button) {
	}

	@Override
	public final void paintRight(RadioButton button) {
	}
}
