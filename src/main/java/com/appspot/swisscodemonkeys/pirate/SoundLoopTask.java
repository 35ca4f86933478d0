/*
 * Timer task that, unless sounds are stopped, plays one random sound and schedules the next run
 * after a new random delay.
 */
package com.appspot.swisscodemonkeys.pirate;

import java.util.TimerTask;

final class SoundLoopTask extends TimerTask {

    final SoundEffects owner;

    SoundLoopTask(SoundEffects owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.stopped) {
            owner.playRandomSound();
            long delay = owner.randomDelay();
            owner.scheduleNext(delay);
        }
    }
}
