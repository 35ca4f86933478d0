package com.appspot.swisscodemonkeys.image;

import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A loaded image with where it came from: its source Uri or URL, if any, and the intent that
 * named it.
 */
final class LoadedImage
{
    final Bitmap bitmap;
    /**
     * Null when the image came with no Uri or URL.
     */
    final String source;
    final Intent intent;

    LoadedImage(Bitmap bitmap, String source, Intent intent)
    {
        this.bitmap = bitmap;
        this.source = source;
        this.intent = intent;
    }
}
