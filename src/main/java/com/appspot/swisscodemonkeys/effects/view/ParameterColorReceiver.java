package com.appspot.swisscodemonkeys.effects.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.appspot.swisscodemonkeys.image.effects.IntParameter;
import com.appspot.swisscodemonkeys.image.effects.Parameter;

/**
 * Receives broadcast intents from the ColorPickerDialogFragment and applies the new color to the IntParameter.
 * Used in the ModifyEffectView to update the affected parameter values.
 */
final class ParameterColorReceiver extends BroadcastReceiver {
		/**
		 * Finds the color parameter by name, so two color parameters with equal names would both
		 * map to the first one.
		 */
		final ModifyEffectView view;

		ParameterColorReceiver(ModifyEffectView modifyEffectView) {
			view = modifyEffectView;
		}

		public final void onReceive(Context context, Intent intent) {
			String parameterName = intent.getStringExtra("ColorName");
			IntParameter intParameter = null;
			if (view.effect != null) {
				for (Parameter p : view.effect.getParameters()) {
					if (p instanceof IntParameter && TextUtils.equals(p.name, parameterName)) {
						intParameter = (IntParameter)p;
						break;
					}
				}
			}
			if (intParameter != null) {
				// With no color extra the value becomes opaque white.
				intParameter.value = intent.getIntExtra("Color", Color.WHITE);
				// Rebuilding the controls refreshes the swatch and redraws the preview.
				view.rebuildControls();
			}
		}
	}
