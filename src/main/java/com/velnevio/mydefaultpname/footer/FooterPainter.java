package com.velnevio.mydefaultpname.footer;

import android.view.View;
import android.widget.RadioButton;

/**
 * Paints a filter footer: its background and its left, middle and right segments.
 */
interface FooterPainter {

	void paintFooter(View parent);

	/**
	 * Left and right are the end segments; paintPlain styles the segments between them.
	 */
	void paintLeft(RadioButton button);

	void paintPlain(RadioButton button);

	void paintRight(RadioButton button);
}
