/*
 * Lifecycle states of InterstitialData; InterstitialManager shows only READY data.
 */
package com.zalnonex.ads;

enum DataState {
	LOADING, READY, ERROR, SHOWN
}
