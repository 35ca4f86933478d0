package com.appspot.swisscodemonkeys.pirate;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import appbrain.internal.dw;

/**
 * Custom style for a small "More Apps" button.
 */
public final class MoreAppsButtonStyle extends dw {

	public MoreAppsButtonStyle(CharSequence text) {
		super(text);
	}

	@Override
	protected void a(TextView vb) {
		// Small bold centred label, 11dp text with 3px padding, drawn on the more_apps background.
		vb.setBackgroundResource(R.drawable.more_apps);
		vb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
		vb.setTextColor(vb.getResources().getColorStateList(
				R.drawable.button_text_color));
		vb.setTypeface(Typeface.DEFAULT_BOLD);
		vb.setGravity(Gravity.CENTER);
		vb.setPadding(3, 3, 3, 3);
	}

}
