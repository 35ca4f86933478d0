/*
 * Shows a FloatParameter as a label above a 0 to 100 SeekBar and writes slider positions back into
 * the parameter. setParameter maps the value to a progress and installs a SliderChangeListener.
 * scheduleChange cancels any pending Timer and schedules a ProgressTimerTask after delay
 * milliseconds. notifyProgress rescales the progress into the parameter's range before forwarding
 * the change to each registered listener. The three synchronized methods share the timer field.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.effects.FloatParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Manages a single parameter slider and the pertaining label.
 */
public class EffectParameterSlider extends LinearLayout {

	private FloatParameter parameter;
	private TextView label;
	private SeekBar seekBar;
	Handler handler;
	private int labelColor;
	private int labelPaddingLeft;
	private int labelPaddingTop;
	private int labelPaddingRight;

	private int labelPaddingBottom;
	
	/**
	 * Listeners are called only from notifyProgress, after parameter.value has already been
	 * updated; ModifyEffectView adds a ProgressRedrawListener here.
	 */
	List<SeekBar.OnSeekBarChangeListener> listeners = new ArrayList<SeekBar.OnSeekBarChangeListener>();
	/**
	 * Milliseconds to wait before a scheduled progress change is delivered; with zero the task is
	 * scheduled to run at once on the timer's thread.
	 */
	int delay = 0;
	private Timer timer;

	public EffectParameterSlider(Context context) {
		this(context, null);
	}

	public EffectParameterSlider(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(
				attrs, R.styleable.EffectParameterSlider, R.attr.componentStyleAttr, R.style.Component_EffectParameterSlider);
		labelColor = a.getColor(R.styleable.EffectParameterSlider_labelColor, Color.WHITE);
		labelPaddingLeft = a.getDimensionPixelSize(R.styleable.EffectParameterSlider_labelPaddingLeft, 0);
		a.recycle();

		setOrientation(LinearLayout.VERTICAL);

		handler = new Handler();
		label = new TextView(getContext());
		// Only the label colour and left padding are read from attributes; the top, right and
		// bottom paddings stay at their default of zero.
		if (labelColor != 0)
			label.setTextColor(labelColor);
		label.setPadding(labelPaddingLeft, labelPaddingTop, labelPaddingRight, labelPaddingBottom);
		seekBar = new SeekBar(getContext());

		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// Progress runs from 0 to 100, which both setParameter and notifyProgress assume when
		// scaling.
		seekBar.setMax(100);
	}

	protected final synchronized void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Each call drops any pending task, so a burst of changes delivers only the latest progress,
	 * delay milliseconds after the last call, on the Timer's own thread.
	 */
	protected final synchronized void scheduleChange(final SeekBar seekBar, final int progress, final boolean fromUser) {
		if (timer != null) {
			cancelTimer();
		}
		timer = new Timer();
		timer.schedule(new ProgressTimerTask(this, seekBar, progress, fromUser), delay);
	}

	protected final synchronized void notifyProgress(final SeekBar seekBar, final int progress, final boolean fromUser) {
		// Reads this slider's current progress rather than the progress argument; for example, min
		// 0, max 2 and progress 25 give 25 / 100 × 2 + 0 = 0.5.
		parameter.value = this.seekBar.getProgress() / 100f * (parameter.max - parameter.min) + parameter.min;
		for (SeekBar.OnSeekBarChangeListener listener : listeners) {
			listener.onProgressChanged(seekBar, progress, fromUser);
		}
	}

	public void setDelay(int delay) {
		// A pending change is discarded rather than rescheduled with the new delay.
		cancelTimer();
		this.delay = delay;
	}

	public void setParameter(FloatParameter parameter) {
		this.parameter = parameter;
		label.setText(this.parameter.name);
		float range = parameter.max - parameter.min;
		// Inverse of the mapping in notifyProgress: min 0, max 2 and value 0.5 give round(100 ×
		// 0.5 / 2) = 25. Progress is set before the listener is installed, so on a first call this
		// initial position reaches no listener.
		int progress = Math.round(100 * (parameter.value - parameter.min) / range);
		seekBar.setProgress(progress);
		seekBar.setOnSeekBarChangeListener(new SliderChangeListener(this));
		seekBar.invalidate();
	}
}
