/*
 * Timer task that, when it fires, plays one random sound through the shared sound effects for the
 * owner's activity.
 */
package com.appspot.swisscodemonkeys.pirate;

import java.util.TimerTask;

final class DelayedSoundTask extends TimerTask {
    final PirateActivity owner;

    DelayedSoundTask(PirateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SoundEffects.getInstance(owner.activity).playRandomSound();
    }
}
