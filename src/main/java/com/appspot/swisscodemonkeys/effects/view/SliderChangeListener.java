package com.appspot.swisscodemonkeys.effects.view;

import android.widget.SeekBar;

/**
 * Passes a slider's moves on to it, which reports them once they have settled.
 */
final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
	final EffectParameterSlider slider;

	SliderChangeListener(EffectParameterSlider slider) {
		this.slider = slider;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Every change, whether from the user or from code, goes to the slider, which waits for
		// the value to settle before reporting it.
		slider.scheduleChange(seekBar, progress, fromUser);
	}

	/**
	 * Touch start and stop need no handling: only the delay after the last change decides when a
	 * value has settled.
	 */
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
