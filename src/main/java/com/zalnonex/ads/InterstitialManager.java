/*
 * Static entry point that creates and shows interstitial ads per placement. Each public method
 * first calls loadSettings, which once per process maps every placement's config string (from
 * default shared preferences, falling back to the placement's string resource) to an
 * InterstitialCreator and reads the enabled flag. createInterstitial builds data with that
 * creator. show calls InterstitialData.show only for READY data that passes canShow's timing
 * check, then stores the show time that the next canShow reads.
 */
package com.zalnonex.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import common.Checks;
import common.Config;
import common.SessionInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class InterstitialManager {
	private static final String logTag = InterstitialManager.class.getSimpleName();
	/**
	 * Null until loadSettings runs; after that it has every placement, with a null value where no
	 * creator could be made.
	 */
	private static Map<InterstitialPlacement, InterstitialCreator> creators = null;
	private static boolean enabled = true;
	private static long earliestUse;

	private InterstitialManager() {
	}

	public static InterstitialData createInterstitial(Activity activity, InterstitialPlacement tag) {
		loadSettings(activity);
		InterstitialCreator creator = creators.get(tag);
		Checks.check(creator != null, "No creator for tag " + tag);
		// Stays null when ads are disabled or the placement has no creator, so callers must handle
		// null.
		InterstitialData interstitialData = null;
		if (enabled && creator != null) {
			interstitialData = creator.create(activity);
			interstitialData.placement = tag;
		}
		return interstitialData;
	}

	/**
	 * @see #show(android.app.Activity,InterstitialData,Runnable)
	 */
	public static boolean show(Activity activity, InterstitialData interstitialData) {
		return showData(activity, interstitialData, null);
	}

	public static boolean show(Activity activity, InterstitialData interstitialData, Runnable closeListener) {
		return showData(activity, interstitialData, closeListener);
	}

	public static boolean isEnabled(Context context) {
		loadSettings(context);
		return enabled;
	}

	public static boolean hasCreator(Context context, InterstitialPlacement tag) {
		loadSettings(context);
		return creators.get(tag) != null;
	}

	private static void loadSettings(Context context) {
		if (creators == null) {
			creators = new HashMap<InterstitialPlacement, InterstitialCreator>();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			for (InterstitialPlacement tag : InterstitialPlacement.values()) {
				// The key is interstitial_ plus the lower-case name, e.g. interstitial_in_app for
				// IN_APP.
				String defaultValue = context.getString(tag.defaultResId);
				String name = "interstitial_" + tag.name().toLowerCase(Locale.US);
				String config = prefs.getString(name, defaultValue);
				InterstitialCreator creator;
				if (config.equals("PLACEHOLDER")) {
					creator = null;
				} else if (config.equals("none")) {
					creator = new DefaultAdProvider();
				} else if (config.startsWith("admob/")) {
					// Drops the six-character prefix: admob/abc gives abc.
					String adUnitId = config.substring(6);
					// An empty id leaves the placement without a creator, as PLACEHOLDER does.
					creator = adUnitId.length() == 0 ? null : new InterstitialAdProvider(adUnitId);
				} else if (config.startsWith("appbrain") && config.length() > 8) {
					// Skips appbrain and the separator at index 8: appbrain/maybe gives maybe,
					// while bare appbrain falls to the unrecognized branch.
					String type = config.substring(9);
					if (type.equals("maybe")) {
						creator = new AppBrainAdProvider(true);
					} else {
						Checks.check(type.equals("always"), config + " should be maybe | always");
						creator = new AppBrainAdProvider(false);
					}
				} else {
					Checks.check(false, "Unrecognized interstitial config string: " + config);
					creator = null;
				}
				creators.put(tag, creator);
			}
			// Stored values win; the current field value is only the default.
			enabled = prefs.getBoolean("ih_adenabled", enabled);
			earliestUse = prefs.getLong("ih_earliestuse", earliestUse);
		}
	}

	private static boolean showData(Activity activity, InterstitialData interstitialData, Runnable closeListener) {
		loadSettings(activity);
		boolean shouldShow = false;
		// If it's already been used, ask for another one in the background.
		if (interstitialData != null && interstitialData.state == DataState.SHOWN) {
			if (Config.getInstance().debug) {
				throw new RuntimeException(
						"Don't try to show the same InterstitialData more than once. "
								+ "If the show method returns true, preload new data before calling show again."
				);
			}
			// Shown data is not shown again: it is sent to load again and this call returns false.
			interstitialData.reload();
		} else {
			// LOADING and ERROR data return false without triggering a reload.
			if (canShow(activity) && interstitialData != null && interstitialData.state == DataState.READY) {
				shouldShow = true;
			}
		}
		if (shouldShow) {
			interstitialData.show(closeListener);
			// Record the last show time in a shared preference.
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			prefs.edit().putLong("last_interstitial", System.currentTimeMillis()).apply();
		}
		return shouldShow;
	}

	private static boolean canShow(Context context) {
		boolean shouldShow;
		if (!enabled) {
			shouldShow = false;
		} else {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			long now = System.currentTimeMillis();
			// A stored time later than now is clamped to now, so the gap is zero and nothing shows
			// until a full interval passes.
			long lastInterstitial = Math.min(now, prefs.getLong("last_interstitial", 0));
			long sessionStart = SessionInfo.getSessionStart();

			long intervalMillis = 60000;
			// Try to retrieve interstitial interval through AppBrain
			String sInterval = com.appbrain.g.a().a("interstitial_pause", null);
			try {
				// The value is in seconds, so 90 gives 90000 ms; a failed parse keeps 60000.
				intervalMillis = (long) (Double.parseDouble(sInterval) * 1000.0);
			} catch (Exception e) {
				// can happen when the string is null or invalid.
			}
			// With 60000 ms, a show needs 60 s since the last one and 30 s since session start; an
			// interval of zero or less blocks all shows.
			if (intervalMillis > 0
					&& now - lastInterstitial >= intervalMillis
					&& now - sessionStart >= intervalMillis / 2
					) {
				shouldShow = true;
			} else {
				shouldShow = false;
			}
		}
		return shouldShow;
	}
}
