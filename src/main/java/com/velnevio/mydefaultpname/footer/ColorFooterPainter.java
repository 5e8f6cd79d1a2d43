/*
 * Paints a segmented filter footer in two colours: the footer view gets a flat fill, and each
 * radio button gets a background and text colour that swap with its checked state. The constructor
 * builds the shared footer drawable and text colour list once. Each paint call builds new
 * drawables, so no two buttons share drawable state. The first and last buttons get rounded outer
 * corners and middle ones stay square, which joins them into one bar.
 */
package com.velnevio.mydefaultpname.footer;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.RadioButton;

import com.velnevio.mydefaultpname.utils.DensityUtils;

final class ColorFooterPainter extends ContextWrapper implements FooterPainter {

	/**
	 * Radii follow the pair order GradientDrawable.setCornerRadii expects (top-left, top-right,
	 * bottom-right, bottom-left, x then y for each), so only the two left corners are rounded, by
	 * 6 dp.
	 */
	private static final float[] leftRadii = { DensityUtils.dpToPx(6F),
			DensityUtils.dpToPx(6F), 0.0F, 0.0F, 0.0F, 0.0F, DensityUtils.dpToPx(6F),
			DensityUtils.dpToPx(6F) };
	/**
	 * Same layout with only the two right corners rounded, for the last button.
	 */
	private static final float[] rightRadii = { 0.0F, 0.0F,
			DensityUtils.dpToPx(6F), DensityUtils.dpToPx(6F), DensityUtils.dpToPx(6F),
			DensityUtils.dpToPx(6F), 0.0F, 0.0F };
	ColorDrawable backgroundDrawable;
	int buttonColor;
	int backgroundColor;
	ColorStateList textColors;

	/**
	 * ColorStateList takes the first matching state set, so checked is tested before unchecked.
	 */
	int[][] stateSets = { { android.R.attr.state_checked },
			{ -android.R.attr.state_checked } };
	int[] stateColors = new int[2];

	public ColorFooterPainter(Context context, int buttonColor,
			int backgroundColor) {
		super(context);
		this.buttonColor = buttonColor;
		this.backgroundColor = backgroundColor;
		backgroundDrawable = new ColorDrawable(backgroundColor);
		// Text colours are the inverse of the fill: a checked button is filled with buttonColor
		// and shows backgroundColor text, and an unchecked one is filled with backgroundColor and
		// shows buttonColor text.
		stateColors[0] = backgroundColor;
		stateColors[1] = buttonColor;
		textColors = new ColorStateList(stateSets, stateColors);
	}

	private void applyBackground(RadioButton button, Drawable drawable) {
		button.setBackground(drawable);
		button.setTextColor(textColors);
	}

	private static Drawable createRoundedDrawable(int backgroundColor,
			int strokeColor, float[] radii) {
		// Both gradient stops are the same colour, giving a solid fill that can still carry a
		// stroke and corner radii, which a ColorDrawable cannot.
		GradientDrawable gradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						backgroundColor, backgroundColor });
		// Draws a 1 dp outline; callers pass buttonColor, so an unchecked segment keeps a visible
		// border in the button colour.
		gradient.setStroke(DensityUtils.dpToPx(1.0F), strokeColor);
		gradient.setCornerRadii(radii);
		return gradient;
	}

	@Override
	public final void paintFooter(View parent) {
		parent.setBackground(backgroundDrawable);
	}

	@Override
	public final void paintLeft(RadioButton button) {
		StateListDrawable drawable = new StateListDrawable();
		Drawable checkedDrawable = createRoundedDrawable(buttonColor,
				buttonColor, leftRadii);
		drawable.addState(new int[] { android.R.attr.state_checked },
				checkedDrawable);
		Drawable unCheckedDrawable = createRoundedDrawable(backgroundColor,
				buttonColor, leftRadii);
		drawable.addState(new int[] { -android.R.attr.state_checked },
				unCheckedDrawable);
		applyBackground(button, drawable);
	}

	@Override
	public final void paintPlain(RadioButton button) {
		StateListDrawable drawable = new StateListDrawable();
		// The checked middle state is a plain fill with no stroke or rounding; only the unchecked
		// state draws the 1 dp outline, built inline without corner radii.
		drawable.addState(new int[] { android.R.attr.state_checked },
				new ColorDrawable(buttonColor));
		GradientDrawable gradient = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
						backgroundColor, backgroundColor });
		gradient.setStroke(DensityUtils.dpToPx(1.0F), buttonColor);
		drawable.addState(new int[] { -android.R.attr.state_checked }, gradient);
		applyBackground(button, drawable);
	}

	@Override
	public final void paintRight(RadioButton button) {
		StateListDrawable drawable = new StateListDrawable();
		Drawable checkedDrawable = createRoundedDrawable(buttonColor,
				buttonColor, rightRadii);
		drawable.addState(new int[] { android.R.attr.state_checked },
				checkedDrawable);
		Drawable unCheckedDrawable = createRoundedDrawable(backgroundColor,
				buttonColor, rightRadii);
		drawable.addState(new int[] { -android.R.attr.state_checked },
				unCheckedDrawable);
		applyBackground(button,drawable);
	}
}
