/*
 * Builds a labelled colour swatch row that ModifyEffectView uses for each IntParameter. Instances
 * must come from create, which inflates the layout and looks up both child views; the plain
 * constructors leave labelView and colorView null, and setColor and setText depend on them.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;

public class ColorParameterButton extends LinearLayout {
	private TextView labelView;
	private View colorView;

	public ColorParameterButton(Context context) {
		super(context);
	}

	public ColorParameterButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ColorParameterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static ColorParameterButton create(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The root element of the inflated layout must itself be a ColorParameterButton for this
		// cast to hold; no parent is passed, so the caller supplies layout parameters when adding
		// it.
		ColorParameterButton cpb = (ColorParameterButton)inflater.inflate(R.layout.color_parameter_button, null);
		cpb.labelView = (TextView)cpb.findViewById(R.id.colorParameterButtonTitle);
		cpb.colorView = cpb.findViewById(R.id.colorParameterButtonColor);
		return cpb;
	}

	public void setColor(int color) {
		colorView.setBackgroundColor(color);
	}

	public void setText(String name) {
		labelView.setText(name);
	}
}
