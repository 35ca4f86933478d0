/*
 * Application subclass whose onCreate, after the framework setup, registers a feature, sets the
 * session id from the string resource SizeIds.appKeyId, and then passes itself to ev.a.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.app.Application;

import appbrain.internal.ev;
import appbrain.internal.FeatureProvider;

import common.SessionInfo;

import com.appspot.swisscodemonkeys.ids.SizeIds;

public class EffectsApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		FeatureProvider.registerFeature();

		SessionInfo.setId(getString(SizeIds.appKeyId));

		ev.a(this);
	}

}
