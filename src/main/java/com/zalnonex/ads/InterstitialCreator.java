/*
 * InterstitialManager maps each placement to one of these to create ad data.
 */
package com.zalnonex.ads;

import android.app.Activity;

public interface InterstitialCreator {
	InterstitialData create(Activity context);
}
