/*
 * Posted by InterstitialData.onError to retry loading after the backoff delay.
 */
package com.zalnonex.ads;

final class ReloadTask implements Runnable {
	final InterstitialData data;

	ReloadTask(InterstitialData data) {
		this.data = data;
	}

	@Override
	public final void run() {
		data.reload();
	}
}
