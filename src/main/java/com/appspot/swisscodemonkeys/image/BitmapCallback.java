/*
 * Adapts a callback that expects a Bitmap so it can receive a LoadedImage, passing on the image's
 * bitmap, or null when the LoadedImage itself is null.
 */
package com.appspot.swisscodemonkeys.image;

import android.graphics.Bitmap;

import common.Callback;

final class BitmapCallback implements Callback
{
    final Callback callback;

    BitmapCallback(Callback callback)
    {
        this.callback = callback;
    }
    

    @Override
    public final void onResult(Object bitmap)
    {
        LoadedImage result = (LoadedImage) bitmap;
        Bitmap bmp = result == null ? null : result.bitmap;
        callback.onResult(bmp);
    }
}
