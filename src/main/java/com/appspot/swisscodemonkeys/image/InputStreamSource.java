package com.appspot.swisscodemonkeys.image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a new stream on the same data each time, so that it can be read more than once.
 */
interface InputStreamSource
{
    /**
     * Each call gives a new stream from the start of the data, and the caller closes it.
     */
    InputStream open() throws IOException;
}
