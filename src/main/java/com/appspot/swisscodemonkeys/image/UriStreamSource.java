/*
 * Opens the data behind a Uri through the context's content resolver, as an InputStreamSource.
 */
package com.appspot.swisscodemonkeys.image;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Streams of the data behind a content or file Uri.
 */
final class UriStreamSource implements InputStreamSource
{
    final Context context;
    final Uri uri;

    UriStreamSource(Context context, Uri uri)
    {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public InputStream open() throws IOException
    {
        // Each call returns a new stream from the start, which the caller must close.
        return context.getContentResolver().openInputStream(uri);
    }
}
