package com.appspot.swisscodemonkeys.warp.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.appspot.swisscodemonkeys.image.ImagePicker;

/**
 * Utility for saving bitmaps.
 */
public class ImageSaver {
    private static final String tag = ImageSaver.class.getSimpleName();
    public Context context;

    public ImageSaver(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The order of the last two arguments differs between this method and ImagePicker.insertImageRecord;
     * keep the swap when changing either signature.
     */
    public final Uri saveBitmap(Bitmap bitmap, String localPath, String originalUri) {
        return ImagePicker.insertImageRecord(context, bitmap, originalUri, localPath);
    }

}
