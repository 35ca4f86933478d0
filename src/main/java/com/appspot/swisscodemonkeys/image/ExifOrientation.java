/*
 * Finds how far a photo is turned, either from the media store row behind a Uri or from a file's
 * EXIF tag, and returns a copy of the bitmap turned by a given angle. Both readers report 0 when
 * they find nothing.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

/**
 * How far a stored photo is turned, in degrees clockwise, and the turn that undoes it.
 */
final class ExifOrientation
{
    /** From the media store's orientation column; 0 when it has none. */
    int getContentOrientation(Context context, Uri uri)
    {
        Cursor cursor = context.getContentResolver().query(uri,
                new String[] {MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
        if (cursor == null)
        {
            return 0;
        }
        try
        {
            // An empty result gives 0; the finally block closes the cursor even if reading the
            // column throws.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
        finally
        {
            cursor.close();
        }
    }

    /** From the file's EXIF orientation tag. */
    int getFileOrientation(String path) throws IOException
    {
        // A missing tag reads as normal, and any value other than the three plain rotations, such
        // as a mirrored one, also gives 0.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL))
        {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    Bitmap rotate(Bitmap bitmap, int degrees)
    {
        Matrix matrix = new Matrix();
        // Positive degrees turn clockwise, so for 90 a 400x300 bitmap comes back 300x400; the
        // final true turns on filtering while resampling.
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                true);
    }
}
