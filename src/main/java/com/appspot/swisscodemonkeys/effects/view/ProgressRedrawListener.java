/*
 * Links an EffectParameterSlider to its ModifyEffectView. Each delivered progress change
 * re-renders the preview using the parameter value the slider has already written. Touch start and
 * stop events are ignored.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.widget.SeekBar;

/**
 * SeekBar OnSeekBarChangeListener which will update the preview when the progress changes.
 */
final class ProgressRedrawListener implements SeekBar.OnSeekBarChangeListener {
	final ModifyEffectView view;

	ProgressRedrawListener(ModifyEffectView modifyEffectView) {
		view = modifyEffectView;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		view.updatePreview();
	}
}
