package com.zalnonex.ads;

/**
 * Each placement carries a string resource used as its config when no preference is set.
 */
public enum InterstitialPlacement {
	EXIT(scm.d.f.e), IN_APP(scm.d.f.f);

	int defaultResId;

	InterstitialPlacement(int defaultResId) {
		this.defaultResId = defaultResId;
	}
}
