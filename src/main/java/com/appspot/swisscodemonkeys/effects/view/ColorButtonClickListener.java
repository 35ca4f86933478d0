package com.appspot.swisscodemonkeys.effects.view;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import colorpicker.ColorPickerDialogFragment;

import com.appspot.swisscodemonkeys.image.effects.IntParameter;

/**
 * Click listener for ColorParameterButtons which will show up a color picker dialog to manage
 * related IntParameter's.
 */
final class ColorButtonClickListener implements View.OnClickListener {
	/**
	 * Assumes the view's context is a FragmentActivity; rebuildControls checks that before
	 * creating this listener.
	 */
	final ModifyEffectView view;
	final IntParameter parameter;

	/**
	 * @param intParam IntParameter this view is responsible for
	 */
	ColorButtonClickListener(ModifyEffectView modifyEffectView, IntParameter intParam) {
		view = modifyEffectView;
		parameter = intParam;
	}

	@Override
	public final void onClick(View v) {
		// The parameter name goes along so the broadcast result can be matched back to this
		// parameter.
		ColorPickerDialogFragment.show((FragmentActivity)view.getContext(), parameter.value, parameter.name);
	}
}
