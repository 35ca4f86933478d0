package com.appspot.swisscodemonkeys.effects.view;

import android.widget.SeekBar;

import java.util.TimerTask;

/**
 * Fires when a slider has been still for its delay, and reports the progress on the slider's
 * thread.
 */
final class ProgressTimerTask extends TimerTask {
	final EffectParameterSlider slider;
	final SeekBar seekBar;
	final int progress;
	final boolean fromUser;

	ProgressTimerTask(EffectParameterSlider slider, SeekBar seekBar, int progress, boolean fromUser) {
		this.slider = slider;
		this.seekBar = seekBar;
		this.progress = progress;
		this.fromUser = fromUser;
	}

	@Override
	public final void run() {
		// run() executes on the Timer's thread, so the report is posted to the slider's handler
		// and is not made from here.
		slider.handler.post(new Runnable() {
			@Override
			public void run() {
				slider.notifyProgress(seekBar, progress, fromUser);
			}
		});
	}
}
