/*
 * Builds a display title from a presentation number and title, adding the number only when
 * showNumber is set and the number is non-empty.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.interfaces.TitleFormatter;
import com.velnevio.mydefaultpname.utils.StringUtils;

public final class PresentationTitleFormatter implements TitleFormatter {
    private String labelStyle;
    private final boolean showNumber;

    public PresentationTitleFormatter(String style, boolean showNumber) {
        this.labelStyle = style;
        this.showNumber = showNumber;
    }

	@Override
	public String formatTitle(String number, String title) {
		if (showNumber && StringUtils.isNotEmpty(number)) {
            // For number "12" and title "Intro", style "1" gives "(12) Intro", style "2" gives
            // "12. Intro", and any other style, null included, gives "Intro (12)".
            if ("1".equals(labelStyle)) {
            	return String.format("(%s) %s", number, title);
            }
            
            if ("2".equals(labelStyle)) {
            	return String.format("%s. %s", number, title);
            }
            
            return String.format("%s (%s)", title, number);
        } else {
            return title;
        }
	}
}
