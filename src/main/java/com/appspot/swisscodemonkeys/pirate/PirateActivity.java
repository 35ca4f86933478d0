/*
 * Gallery loader that routes the volume keys to the music stream, which the sound pool plays on.
 * It plays one sound three seconds after construction and restarts the random sound loop on retry.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.app.Activity;
import android.media.AudioManager;

import com.appspot.swisscodemonkeys.warp.ItemsListener;
import com.appspot.swisscodemonkeys.warp.GalleryLoaderTask;
import com.appspot.swisscodemonkeys.warp.WarpListener;

import java.util.Timer;

/**
 * Gallery loader that plays random pirate sounds.
 */
public final class PirateActivity extends GalleryLoaderTask {
    public PirateActivity(Activity activity, ItemsListener callback, WarpListener listener) {

        super(activity, callback, listener);
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // A new Timer runs the task once on its own thread after 3000 ms.
        new Timer().schedule(new DelayedSoundTask(this), 3000);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // start clears the stopped flag and schedules the looping sounds after a random delay of
        // 20 to 60 seconds.
        SoundEffects.getInstance(activity).start();
    }

}
