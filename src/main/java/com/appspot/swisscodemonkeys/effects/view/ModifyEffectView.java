/*
 * Shows an effect applied to a bitmap as a preview, with one control per parameter, and reapplies
 * the effect when a control changes. set stores the bitmap and effect and calls rebuildControls,
 * which adds a slider for each FloatParameter and a colour button for each IntParameter, then
 * calls updatePreview. Slider changes return through ProgressRedrawListener. Colour picks arrive
 * as local broadcasts handled by ParameterColorReceiver, registered only while the view is
 * attached to a window.
 */
package com.appspot.swisscodemonkeys.effects.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import common.CompatImageView;
import common.DisplayUtils;

import colorpicker.ColorPickerDialogFragment;

import com.appspot.swisscodemonkeys.R;
import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.image.effects.Effect;
import com.appspot.swisscodemonkeys.image.effects.FloatParameter;
import com.appspot.swisscodemonkeys.image.effects.IntParameter;
import com.appspot.swisscodemonkeys.image.effects.Parameter;

/**
 * Displays an Effect graphically and lets the user modify its parameters.
 */
public class ModifyEffectView extends LinearLayout {

	private CompatImageView imageView;
	private LinearLayout parameterContainer;

	/**
	 * Package-visible so ParameterColorReceiver can search its parameters by name.
	 */
	Effect effect;
	private Bitmap sourceBitmap;
	private Bitmap resultBitmap;
	private OverlayAction overlayAction;

	/**
	 * One instance per view, so the same receiver object is registered on attach and unregistered
	 * on detach.
	 */
	private final BroadcastReceiver receiver = new ParameterColorReceiver(this);

	public ModifyEffectView(Context context) {
		super(context);
		initViews();
	}

	public ModifyEffectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.modify_effect_view, this);
		imageView = (CompatImageView)findViewById(R.id.effectImageView);
		parameterContainer = (LinearLayout)findViewById(R.id.parameterContainer);
	}

	final void rebuildControls() {
		// Until set has supplied both values, nothing is built or rendered.
		if (effect == null || sourceBitmap == null)
			return;
		int parameterCount = effect.getParameters().size();
		// Old controls are removed, so each rebuild creates fresh sliders and buttons bound to the
		// current parameter values.
		parameterContainer.removeAllViews();
		parameterContainer.setVisibility(parameterCount == 0 ? GONE : VISIBLE);

		for (Parameter param : effect.getParameters()) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			View parameterView;

			if (param instanceof FloatParameter) {
				FloatParameter floatParam = (FloatParameter)param;
				EffectParameterSlider parameterSlider = new EffectParameterSlider(getContext());
				// Slider changes are delivered 100 ms after the last movement, which limits how
				// often the effect is reapplied while dragging.
				parameterSlider.setDelay(100);
				parameterSlider.setParameter(floatParam);
				ProgressRedrawListener progressRedrawListener = new ProgressRedrawListener(this);
				parameterSlider.listeners.add(progressRedrawListener);
				parameterView = parameterSlider;
			} else if (param instanceof IntParameter) {
				IntParameter intParam = (IntParameter)param;
				// ColorButtonClickListener casts the context to FragmentActivity to show the
				// picker, so this check fails early at build time instead of on click.
				if (!(getContext() instanceof FragmentActivity)) {
					throw new RuntimeException("Effects with ColorParameters can only be used from a" +
											   " FragmentActivity.");
				}
				ColorParameterButton colorParameterButton = ColorParameterButton.create(getContext());
				colorParameterButton.setText(intParam.name);
				colorParameterButton.setColor(intParam.value);
				colorParameterButton.setOnClickListener(new ColorButtonClickListener(this, intParam));
				layoutParams.topMargin = DisplayUtils.dpToPx(8.0f);
				parameterView = colorParameterButton;
			} else {
				// Parameters of any other type get no control and no bottom margin.
				continue;
			}

			// The last parameter requires a bottom margin, too
			if (param == effect.getParameters().get(parameterCount-1)) {
				if (param instanceof IntParameter) {
					layoutParams.bottomMargin = DisplayUtils.dpToPx(1.0f);
				} else {
					layoutParams.bottomMargin = DisplayUtils.dpToPx(8.0f);
				}
			}

			parameterContainer.addView(parameterView, layoutParams);
		}

		updatePreview();
	}

	final void updatePreview() {
		try {
			// Retire the CompatImageView temporarily
			imageView.setImageBitmap(null);
			if (resultBitmap != null) {
				BitmapPool.getInstance().releaseBitmap(resultBitmap);
				resultBitmap = null;
			}
			// Collection is requested before apply allocates the new result. If apply still runs
			// out of memory, the preview stays empty and a toast is shown instead.
			System.gc();
			resultBitmap = effect.apply(sourceBitmap);
			imageView.setImageBitmap(resultBitmap);
		} catch (OutOfMemoryError e) {
			Toast.makeText(getContext(), R.string.outOfMemory, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
		// Paired with the unregister in onDetachedFromWindow, so colour picks reach this view only
		// while it is attached.
		lbm.registerReceiver(receiver, new IntentFilter(ColorPickerDialogFragment.ACTION_COLOR_SELECTED));
	}

	@Override
	protected void onDetachedFromWindow() {
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getContext());
		lbm.unregisterReceiver(receiver);
		super.onDetachedFromWindow();
	}

	public void set(Bitmap bitmap, Effect effect) {
		sourceBitmap = bitmap;
		this.effect = effect;

		rebuildControls();
	}

	public void setOverlayAction(OverlayAction overlayAction) {
		this.overlayAction = overlayAction;
	}
}
