/*
 * Ad placements; each holds the string resource read as its default config.
 */
package com.zalnonex.ads;

public enum InterstitialPlacement {
	EXIT(scm.R.string.interstitial_exit), IN_APP(scm.R.string.interstitial_in_app);

	int defaultResId;

	InterstitialPlacement(int defaultResId) {
		this.defaultResId = defaultResId;
	}
}
