/*
 * Receives the outcome of a Uri or URL load, dismisses the progress dialog shown for it, and
 * forwards a LoadedImage carrying the source string and the original intent to the wrapped
 * callback. A null bitmap is forwarded as null and reported with a short error toast on the host's
 * activity.
 */
package com.appspot.swisscodemonkeys.image;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import common.Callback;
import common.DialogUtils;
import common.ViewRegistrar;

final class ProgressLoadCallback implements Callback
{
    final ProgressDialog dialog;
    final Callback callback;
    final String source;
    final Intent intent;
    final ViewRegistrar host;

    ProgressLoadCallback(ProgressDialog dialog, Callback callback, String uri, Intent sourceIntent,
                         ViewRegistrar host)
    {
        this.dialog = dialog;
        this.callback = callback;
        // Set only for Uri loads; URL downloads pass null.
        this.source = uri;
        this.intent = sourceIntent;
        this.host = host;
    }

    @Override
    public final void onResult(Object bitmap)
    {
        Bitmap b = (Bitmap) bitmap;
        DialogUtils.dismiss(dialog);
        if (b != null)
        {
            callback.onResult(new LoadedImage(b, source, intent));
        }
        else
        {
            callback.onResult(null);
            Toast.makeText(host.getActivity(), "Error loading image",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
