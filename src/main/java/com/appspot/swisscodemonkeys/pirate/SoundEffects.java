package com.appspot.swisscodemonkeys.pirate;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Random;
import java.util.Timer;

/**
 * Provides arrr sounds to Pirate Stitch and starts them at random times.
 */
final public class SoundEffects {
    /**
     * The singleton instance.
     */
    static private SoundEffects instance;

    /**
     * The random number generator for the delays and sound selection.
     */
    private final Random random;

    /**
     * The sound pool from which the sounds will be played.
     */
    private final SoundPool soundPool;

    /**
     * The ids of the played sounds in the order defined by soundResources.
     */
    private final int[] soundIds;

    /**
     * The resources with the sounds.
     */
    private static final int[] soundResources = { R.raw.argh, R.raw.arharhar,
            R.raw.hohoho, R.raw.evast_ye_matties };

    /**
     * Timer for the delayed sounds.
     */
    private Timer timer;

    /**
     * Pauses or resumes the playing of sounds. True for not playing sounds,
     * false for playing sounds. Initially set to true so sounds don't start
     * until you want them to. Use the start method to start the sounds, or the
     * stop method to stop them.
     */
    volatile boolean stopped = true;

    // Gets an instance of the SoundEffects class
    public static synchronized SoundEffects getInstance(Context context) {
        // Created lazily once. The context from the first call is the one used to load the sounds.
        if (instance == null) {
            instance = new SoundEffects(context);
        }
        return instance;
    }

    private SoundEffects(Context context) {
        // With a pool of one stream, a new sound replaces any sound still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        random = new Random();
        soundIds = new int[soundResources.length];
        for (int i = 0; i < soundResources.length; i++) {
            soundIds[i] = soundPool.load(context, soundResources[i], 1);
        }
    }

    /**
     * Schedules the next loop.
     */
    synchronized void scheduleNext(long delay) {
        // Cancelling first ensures that only one loop timer is ever pending.
        cancelTimer();
        timer = new Timer();
        timer.schedule(new SoundLoopTask(this), delay);
    }

    private synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Plays a random sound from the list of sounds.
     */
    public void playRandomSound() {
        int i = random.nextInt(soundIds.length);
        soundPool.play(soundIds[i], 1, 1, 1, 0, 1);
    }

    /**
     * Stops playing the sounds until the start method is called.
     */
    public void stop() {
        cancelTimer();
        stopped = true;
    }

    /**
     * Starts playing the sounds.
     */
    public void start() {
        // The stopped flag is cleared before scheduling, so the first loop task will play a sound.
        stopped = false;
        scheduleNext(randomDelay());
    }

    /**
     * Generates a random delay.
     *
     * @return A random delay between 20 and 60 seconds.
     */
    protected long randomDelay() {
        // Uniform over 20000 to 59999 ms.
        return 20000 + random.nextInt(40000);
    }
}
