/*
 * An item's images, loaded as thumbnail or full, each delivered to a BitmapCallback.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

public interface BitmapRequest {
	void loadThumbnail(BitmapCallback imageLoadedCallback);
	void loadFull(BitmapCallback imageLoadedCallback);
}
