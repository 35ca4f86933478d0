/*
 * Base for one interstitial ad: subclasses load and display it in onLoad and onShow, and report
 * back through onLoaded, onError and onClosed, which update state and run the listener given to
 * show. With autoReload, closing reloads at once and an error retries later on the main thread.
 */
package com.zalnonex.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class InterstitialData {

	public boolean autoReload;
	protected DataState state = DataState.LOADING;
	private Runnable closeListener;
	public InterstitialPlacement placement = null;
	private boolean showOnLoad;
	private int retrySeconds = 60;

	protected abstract void onLoad();

	protected abstract void onShow();

	/**
	 * Does nothing while LOADING, the starting state, so overlapping calls never start a second
	 * load.
	 */
	final void reload() {
		if (state != DataState.LOADING) {
			state = DataState.LOADING;
			onLoad();
		}
	}

	final void show(Runnable closeListener) {
		this.closeListener = closeListener;
		// Set first, so a close and reload inside onShow leaves the new state in place.
		state = DataState.SHOWN;
		onShow();
	}

	protected final void onLoaded() {
		retrySeconds = 60;
		if (showOnLoad) {
			onShow();
		} else {
			state = DataState.READY;
		}
	}

	protected final void onError() {
		state = DataState.ERROR;
		if (closeListener != null) {
			closeListener.run();
		}
		if (autoReload) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.postDelayed(new ReloadTask(this), retrySeconds * 1000L);
			// Int compound assignment truncates, so delays run 60, 72, 86, 103 s; onLoaded resets
			// the delay to 60.
			retrySeconds *= 1.2;
		}
	}

	protected final void onClosed() {
		if (closeListener != null) {
			closeListener.run();
		}
		if (autoReload) {
			reload();
		}
	}
}
