package com.appspot.swisscodemonkeys.image;

import android.net.Uri;

import java.io.OutputStream;

/**
 * A new media store record and the stream its bytes go to.
 */
final class MediaOutput
{
    /**
     * The record that the bytes written to outputStream belong to.
     */
    Uri uri;
    OutputStream outputStream;
}
