/*
 * Cached views of one row and the request that row now shows.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.widget.ImageView;
import android.widget.TextView;

final class ThumbnailHolder {
	ImageView leftImage, rightImage;
	TextView label;
	BitmapRequest request;
}
