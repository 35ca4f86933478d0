/*
 * Static helpers for getting images into and out of the app. They launch the gallery picker or the
 * camera with fixed request codes, decode a bitmap from a Uri, a resource, a URL or an intent
 * extra under a size limit, and save a bitmap to the media store as JPEG. loadFromIntent handles
 * results: it takes the first image source it finds in the intent and delivers a Bitmap or null to
 * the caller's callback, showing a progress dialog while a Uri or URL is loaded. Decoding reads
 * only the bounds first, then decodes with a power-of-two sample size and retries with smaller
 * limits on OutOfMemoryError.
 */
package com.appspot.swisscodemonkeys.image;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import common.Callback;
import common.ImageDownloader;
import common.RequestCodes;
import common.ViewRegistrar;

import com.appspot.swisscodemonkeys.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ImagePicker
{

    /**
     * Used when saving to the media store, where the mime type recorded with it is image/jpeg.
     */
    public static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Taken from RequestCodes.next() when the class initializes, so results must be matched
     * against these fields and not against fixed numbers.
     */
    public static final int requestPick = RequestCodes.next();
    public static final int requestCamera = RequestCodes.next();
    public static final int requestOther = RequestCodes.next();
    private static final String TAG = ImagePicker.class.getSimpleName();
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk.mm.ss");

    private ImagePicker()
    {
    }

    /**
     * Decodes the Uri with decodeSampled, then rotates it by the EXIF orientation read from the
     * content provider for content Uris or from the path for file Uris; other schemes are not
     * rotated. If rotating runs out of memory, the loop decodes again with half the longer side of
     * the last result as the limit, so a 1024x768 result retries at 512. Any other Throwable
     * returns the bitmap unrotated.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int maxSize)
    {
        while (true)
        {
            // A new source on each pass, because each attempt re-reads the image from the start.
            InputStreamSource inputStreamSource = new UriStreamSource(context, uri);
            Bitmap bmp = decodeSampled(inputStreamSource, maxSize);

            try
            {
                ExifOrientation ei = new ExifOrientation();
                int orientation = 0;
                String scheme = uri.getScheme();
                if (scheme.equals(ContentResolver.SCHEME_CONTENT))
                {
                    orientation = ei.getContentOrientation(context, uri);
                }
                else if (scheme.equals(ContentResolver.SCHEME_FILE))
                {
                    String path = uri.getPath();
                    orientation = ei.getFileOrientation(path);
                }

                if (orientation != 0)
                {
                    return ei.rotate(bmp, orientation);
                }
                else
                {
                    return bmp;
                }

            }
            catch (OutOfMemoryError e)
            {
                maxSize = Math.max(bmp.getWidth(), bmp.getHeight()) / 2;
            }
            catch (Throwable e)
            {
                return bmp;
            }
        }
    }



    /**
     * Returns null for resource id 0. If the bounds pass reports a negative size, the resource is
     * decoded at full size. On OutOfMemoryError with known bounds, it forces heap growth and a
     * collection, then retries once with the same options, and a second error propagates.
     */
    public static Bitmap decodeResourceScaled(Resources res, int maxSize, int resourceId)
    {
        if (resourceId == 0)
        {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        try
        {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resourceId, opts);

            if (opts.outHeight < 0 || opts.outWidth < 0)
            {
                return BitmapFactory.decodeResource(res, resourceId);
            }
            setSampleSize(opts, maxSize);
            return BitmapFactory.decodeResource(res, resourceId, opts);
        }
        catch (OutOfMemoryError e)
        {
            if (opts.outHeight < 0 || opts.outWidth < 0)
            {
                throw new OutOfMemoryError();
            }

            // Guards against 0, the default inSampleSize when the error struck before
            // setSampleSize ran.
            int sampleSize = Math.max(1, opts.inSampleSize);
            // allocating a large array makes the heap grow before retrying
            int[] dummy = new int[opts.outWidth / sampleSize * opts.outHeight / sampleSize];
            System.gc();

            return BitmapFactory.decodeResource(res, resourceId, opts);
        }
    }

    /**
     * Builds a new bitmap turned 90 degrees clockwise with width and height swapped, so a 640x480
     * input gives 480x640; the input is left as it was and null is passed straight back.
     */
    public static Bitmap rotate90(Bitmap bmp)
    {
        if (bmp == null)
        {
            return null;
        }
        System.gc();
        Matrix m = new Matrix();
        m.postRotate(90);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, false);
        return bmp;
    }

    /**
     * The first decode only fills outWidth and outHeight and consumes the stream, so the stream is
     * reopened before setSampleSize turns the options into a real sampled ARGB_8888 decode with
     * density scaling off. I/O and security errors give null. On OutOfMemoryError it recurses with
     * half the limit while the limit is above 256, so a start of 1024 retries at 512 and then 256,
     * and a failure at 256 returns null.
     */
    private static Bitmap decodeSampled(InputStreamSource inputStreamSource, int maxSize)
    {
        Bitmap bmp = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inDither = false;
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream inputStream = null;

        try
        {
            // Decode image size
            inputStream = inputStreamSource.open();
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            inputStream = inputStreamSource.open();

            // Decode with inSampleSize
            setSampleSize(options, maxSize);
            bmp = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            // Cleared so that finally only closes a stream left open by an exception.
            inputStream = null;

        }
        catch (IOException e)
        {
        }
        catch (SecurityException e)
        {
        }
        catch (OutOfMemoryError e)
        {
            System.gc();
            if (maxSize > 256)
            {
                return decodeSampled(inputStreamSource, maxSize / 2);
            }
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (Throwable t)
                {
                }
            }
        }
        return bmp;
    }



    /**
     * Creates a media store record under androidPath, writes bmp into it as JPEG at quality 95 and
     * broadcasts a media scan for the new Uri, which it returns. The result is null if the record
     * or its stream could not be created or if writing fails.
     */
    public static Uri insertImageRecord(Context context, Bitmap bmp, String androidPath, String title)
    {
        try
        {
            MediaOutput mo = insertImageRecord(context, androidPath, title, "image/jpeg");
            if (mo != null)
            {
                bmp.compress(compressFormat, 95, mo.outputStream);
                mo.outputStream.close();

                Uri uri = mo.uri;
                Intent mediaScanIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(mediaScanIntent);

                return mo.uri;
            }
        }
        catch (FileNotFoundException e)
        {
        }
        catch (Exception e)
        {
        }
        return null;
    }

    /**
     * Shows the loading dialog on the registrar's activity at once, and returns a callback that
     * dismisses it and wraps the bitmap with uri as its source before passing it on.
     */
    private static Callback<Bitmap> createProgressCallback(
            final ViewRegistrar viewRegistrar, final Intent intent,
            final Callback<LoadedImage> callback, final String uri)
    {
        final ProgressDialog dialog = new ProgressDialog(viewRegistrar.getActivity());
        dialog.setMessage(viewRegistrar.getActivity().getText(R.string.loading));
        viewRegistrar.showDialog(dialog);
        return new ProgressLoadCallback(dialog, callback, uri, intent, viewRegistrar);
    }

  

    /**
     * Inserts a row into external image storage and opens an output stream on it. The DATA path is
     * androidPath/title-millis with .gif for image/gif and .jpeg for any other mime type, so the
     * millisecond suffix separates files saved under the same title at different times. Any
     * exception is printed and gives null.
     */
    private static MediaOutput insertImageRecord(Context ctxt, String androidPath, String title,
                                                 String mime)
    {
        try
        {
            final String ext = "image/gif".equals(mime) ? ".gif" : ".jpeg";
            final String mediaFilename = title + ext;
            final ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, mediaFilename);
            cv.put(MediaStore.Images.ImageColumns.DESCRIPTION, "Image");
            cv.put(MediaStore.Images.ImageColumns.MIME_TYPE, mime);
            cv.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
            cv.put(MediaStore.Images.ImageColumns.TITLE, title);
            cv.put(MediaStore.Images.ImageColumns.DATA, androidPath + "/" + title + "-"
                    + System.currentTimeMillis() + ext);

            final ContentResolver resolver = ctxt.getContentResolver();

            MediaOutput mo = new MediaOutput();
            mo.uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
            mo.outputStream = resolver.openOutputStream(mo.uri);

            return mo;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * One fixed file in the app's external files directory, shared by every camera capture, so
     * each capture replaces the one before it.
     */
    public static File getTempPhotoFile(Context context)
    {
        File file = new File(context.getExternalFilesDir(null).toString() + File.separator
                + "temp_photo.jpg");
        return file;
    }

    /**
     * Starts an image picker for the specified Activity.
     */
    public static void startPickImage(Activity hostActivity)
    {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "Get a Picture");
        hostActivity.startActivityForResult(chooser, requestPick);
    }

    /**
     * Sample size is the smallest power of two that brings the longer side to at most maxSize, as
     * the decoder rounds other values down to a power of two, e.g. 4 for 4000 and 1024; images
     * no larger than maxSize get 1. Also switches the options from bounds-only to a real decode.
     */
    private static void setSampleSize(BitmapFactory.Options opts, int maxSize)
    {
        int d = Math.max(opts.outWidth, opts.outHeight);
        int sampleSize = 1;
        // A failed bounds decode leaves the sizes at or below zero, so the loop does not run and
        // the sample size stays 1.
        while (d / sampleSize > maxSize)
        {
            sampleSize *= 2;
        }
        opts.inSampleSize = sampleSize;
        opts.inJustDecodeBounds = false;
    }

  

    /**
     * Sources are tried in order: a bitmap extra, the intent's data Uri, a uri extra,
     * EXTRA_STREAM, a url string extra and an imageResId extra. Bitmap and resource sources call
     * back before this method returns. Uri and URL sources show a progress dialog and call back
     * later through ProgressLoadCallback. With no source, the callback gets null.
     */
    public static void loadFromIntent(final ViewRegistrar viewRegistrar,
                                      final Intent intent,
                                      Callback<Bitmap> bitmapCallback)
    {
        // Wrapping once here lets every branch hand over a LoadedImage while the caller only ever
        // sees its Bitmap.
        final Callback<LoadedImage> callback = new BitmapCallback(bitmapCallback);

        System.gc();

        if (intent.hasExtra("bitmap"))
        {
            Bitmap bmp = intent.getParcelableExtra("bitmap");
            callback.onResult(new LoadedImage(bmp, null, intent));

          
        }
        else
        {
            Uri uri = intent.getData();
            if (uri != null)
            {
                uri.toString();
            }

            if (uri == null && intent.hasExtra("uri"))
            {
                uri = intent.getParcelableExtra("uri");
                uri.toString();
            }

            if (uri == null && intent.hasExtra(Intent.EXTRA_STREAM))
            {
                uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                uri.toString();
            }

            if (uri != null)
            {
                // full URI
                Callback<Bitmap> c = createProgressCallback(viewRegistrar, intent, callback, uri.toString());
                // BitmapLoadTask fixes its limit at 1024, the same limit the resource branch below
                // passes explicitly.
                final BitmapLoadTask loadTask = new BitmapLoadTask(
                        viewRegistrar.getActivity(), uri, c);
                loadTask.execute(new Void[0]);
            }
            else
            {
                // raw URL
                String url = intent.getStringExtra("url");
                if (url != null)
                {
                    // The source string is null here, so a downloaded image carries only its
                    // intent.
                    Callback<Bitmap> c = createProgressCallback(viewRegistrar, intent, callback, null);
                    ImageDownloader.getInstance().load(url, c);
                }
                else if (intent.hasExtra("imageResId"))
                {
                    final Bitmap bmp = decodeResourceScaled(viewRegistrar.getActivity().getResources(),
                            1024, intent.getIntExtra("imageResId", 0));
                    callback.onResult(new LoadedImage(bmp, null, intent));
                }
                else
                {
                    callback.onResult(null); // no image source in the intent
                }
            }
        }
    }

    /**
     * Deletes any earlier temp photo, then asks the camera to write the capture to that file
     * through EXTRA_OUTPUT; the result comes back with requestCamera and the picture is in
     * getTempPhotoFile. Any exception while starting shows a short toast instead.
     */
    public static void startCameraCapture(Activity act)
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File photo = getTempPhotoFile(act);
            try
            {
                photo.delete();
            }
            catch (Exception e)
            {
               
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            act.startActivityForResult(intent, requestCamera);
        }
        catch (Exception e)
        {
            Toast.makeText(act, "Error while opening camera", Toast.LENGTH_SHORT).show();
        }
    }
}
