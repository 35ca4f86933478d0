/*
 * Drives an interpolated value on a java.util.Timer with a fixed 20 ms period and hands each
 * result to a subclass through applyValue. start cancels any running timer, resets the state and
 * schedules a StepTask. step computes the value, applies it, cancels the timer once finished and
 * then posts a ListenerNotifier. The Handler is created along with the animator, so listener calls
 * run on the looper of the thread that built it.
 */
package com.appspot.swisscodemonkeys.effects;

import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import java.util.Timer;

public abstract class InterpolatedAnimator {
   protected static final String tag = InterpolatedAnimator.class.getSimpleName();

   // animation properties

   public long duration;

   public Interpolator interpolator;

   public AnimationEndListener listener;

   // internal state

   private long period = 20;

   private Timer timer;

   private AnimationMode mode = AnimationMode.SINGLE;

   private long startTime;

   private int loopCount = 0;

   private float value;

   protected boolean finished;

   private Handler handler = new Handler();

   private synchronized void notifyListener() {
      if (listener != null) {
         // Posted after every step, not only the last one.
         handler.post(new ListenerNotifier(this));
      }
   }

   protected abstract void applyValue(float value);

   protected final synchronized void step() {
      updateValue();
      applyValue(value);
      if (finished) {
         stopTimer();
      }
      notifyListener();
   }

   private synchronized void stopTimer() {
      if (timer != null) {
         timer.cancel();
         timer = null;
         finished = true;
      }
   }

   private synchronized void updateValue() {
      long currentTime = AnimationUtils.currentAnimationTimeMillis();

      if (currentTime > startTime) {
         switch (mode) {
         case SINGLE:
            value = 1.0f;
            finished = true;
            return;

         case LOOP:
         case LOOP_TO_AND_FRO:
            startTime += duration;
            loopCount++;
            break;
         }
      }

      // startTime holds the end of the current cycle, so for example a duration of 1000 with 750
      // ms left gives 1 - 750/1000 = 0.25.
      float normalizedValue = 1.0f - (float) (startTime - currentTime) / duration;

      // Odd cycles in this mode run backwards, so 0.25 becomes 0.75.
      if (mode == AnimationMode.LOOP_TO_AND_FRO && loopCount % 2 == 1) {
         normalizedValue = 1.0f - normalizedValue;
      }

      value = interpolator.getInterpolation(normalizedValue);
   }

   public final synchronized void start() {
      stopTimer();

      finished = false;
      loopCount = 0;
      // startTime is set to the end of the first cycle, not to the current time.
      startTime = AnimationUtils.currentAnimationTimeMillis() + duration;

      timer = new Timer();
      timer.schedule(new StepTask(this), 0, period);
   }
}
