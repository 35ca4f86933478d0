/*
 * Input for EntryWriter: the folder, names and bitmaps of both images, the face layout, the stroke
 * layers and an optional displacement array.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.warp.render.WarpLayer;

import java.util.List;

public final class WarpEntry {
	public String folder;
	public String rightName, leftName;
	public Bitmap rightBitmap, leftBitmap;
	public WarpLayout layout;
	public List<WarpLayer> layers;
	public int[] displacement;
}
