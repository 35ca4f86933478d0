/*
 * Styles the small "More Apps" text button with its own background, an 11dip bold centred label, a
 * colour state list for the text, and a small padding.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import appbrain.internal.TextButtonProvider;

/**
 * Custom style for a small "More Apps" button.
 */
public final class MoreAppsButtonStyle extends TextButtonProvider {

	public MoreAppsButtonStyle(CharSequence text) {
		super(text);
	}

	@Override
	protected void style(TextView view) {
		view.setBackgroundResource(R.drawable.more_apps);
		// The size is in density-independent units, so the text scales with screen density.
		view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
		view.setTextColor(view.getResources().getColorStateList(
				R.drawable.button_text_color));
		view.setTypeface(Typeface.DEFAULT_BOLD);
		view.setGravity(Gravity.CENTER);
		// setPadding takes raw pixels, so this padding does not scale the way the text size does.
		view.setPadding(3, 3, 3, 3);
	}

}
