/*
 * Wraps ImagePicker.loadBitmap in a BackgroundTask: doInBackground decodes and orients the image
 * at the Uri, and onPostExecute hands the Bitmap, which may be null, to the callback.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import common.BackgroundTask;
import common.Callback;

final class BitmapLoadTask extends BackgroundTask
{
    final Context context;
    final Uri uri;
    final int maxSize;
    final Callback callback;

    BitmapLoadTask(Context context, Uri uri, Callback callback)
    {
        this.context = context;
        this.uri = uri;
        // This is only the starting limit; loadBitmap halves it itself when rotating runs out of
        // memory.
        this.maxSize = 1024;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground()
    {
        return ImagePicker.loadBitmap(context, uri, maxSize);
    }

    @Override
    protected final void onPostExecute(Object result)
    {
        Bitmap bmp = (Bitmap) result;
        callback.onResult(bmp);
    }
}
