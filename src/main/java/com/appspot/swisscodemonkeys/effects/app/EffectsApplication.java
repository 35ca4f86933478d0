package com.appspot.swisscodemonkeys.effects.app;

import android.app.Application;

import appbrain.internal.ev;
import appbrain.internal.fc;

import common.bw;

import com.appspot.swisscodemonkeys.ids.SizeIds;

public class EffectsApplication extends Application {

	/**
	 * Runs once per process, before any activity starts.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		fc.a();

		bw.a(getString(SizeIds.firstSizeId));

		ev.a(this);
	}

}
