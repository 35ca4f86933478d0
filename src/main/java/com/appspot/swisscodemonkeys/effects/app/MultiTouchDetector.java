package com.appspot.swisscodemonkeys.effects.app;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Tracks a two-finger pinch for a GestureCallback. A pinch that starts within edgeSlop of a screen
 * edge is held (gestureStarted) until both pointers move inward; only then is onScaleBegin asked,
 * and its answer becomes active.
 */
public final class MultiTouchDetector {
   private final GestureCallback listener;

   private final Context context;

   float previousSpanX;

   float previousSpanY;

   float currentSpanX;

   float currentSpanY;

   float focusX;

   float focusY;

   private MotionEvent firstEvent;

   private MotionEvent lastEvent;

   private long timeDelta;

   private float currentPressure;

   private float initialPressure;

   private final float edgeSlop;

   private float maxX;

   private float maxY;

   /** Pressure threshold to trigger the scale event. */
   private final float pressureThreshold = 0.67f;

   /** This is true if we are in the state of recognizing a pinch gesture. */
   boolean active;

   float currentSpan; // length of the current span, -1 until computed

   float previousSpan; // length of the previous span, -1 until computed

   /**
    * Average movement of both pointers since the first event.
    */
   float focusDeltaX;

   float focusDeltaY;

   float scaleFactor;

   private boolean gestureStarted;

   /**
    * Constructs a MultiTouchDetector for the given context.
    * 
    * @param context the application's context
    * @param listener the listener invoked for all the callbacks
    */
   public MultiTouchDetector(Context context, GestureCallback listener) {
      // Keeps the application context, not the caller's, so the detector does not hold an activity
      // alive.
      Context appContext = context.getApplicationContext();
      ViewConfiguration configuration = ViewConfiguration.get(appContext);
      this.context = appContext;
      this.listener = listener;
      edgeSlop = configuration.getScaledEdgeSlop();
   }

   /**
    * Stored events are copies from obtain and must be recycled once dropped.
    */
   private void reset() {
      if (firstEvent != null) {
         firstEvent.recycle();
         firstEvent = null;
      }
      if (lastEvent != null) {
         lastEvent.recycle();
         lastEvent = null;
      }
      gestureStarted = false;
      active = false;
   }

   /**
    * Calculates the raw X position of the second pointer.
    * 
    * @param event the event holding the pointers
    * @return the raw X position of the second pointer
    */
   private static float midX(MotionEvent event) {
      // Adds pointer 0's raw-minus-view offset to pointer 1: raw 300, view 100 and second pointer
      // at 250 give 450.
      return event.getRawX() - event.getX() + event.getX(1);
   }

   /**
    * Calculates the raw Y position of the second pointer.
    * 
    * @param event the event holding the pointers
    * @return the raw Y position of the second pointer
    */
   private static float midY(MotionEvent event) {
      return event.getRawY() - event.getY() + event.getY(1);
   }

   private void updateState(MotionEvent event) {
      if (lastEvent != null) {
         lastEvent.recycle();
      }
      lastEvent = MotionEvent.obtain(event);

      // Sentinels; onScale fills them lazily from the span components below.
      currentSpan = -1;
      previousSpan = -1;
      scaleFactor = -1;

      // We calculate the span of the first and the current event.
      MotionEvent first;
      float pointerOneX0;
      float pointerOneY0;
      float pointerTwoX0;
      float pointerTwoY0;
      float pointerOneX1;
      float pointerOneY1;
      float pointerTwoX1;
      float pointerTwoY1;

      // Spans and drift are measured against firstEvent, which onTouchEvent replaces each time
      // onScale consumes a step.
      first = firstEvent;
      pointerOneX0 = first.getX(0);
      pointerOneY0 = first.getY(0);
      pointerTwoX0 = first.getX(1);
      pointerTwoY0 = first.getY(1);

      pointerOneX1 = event.getX(0);
      pointerOneY1 = event.getY(0);
      pointerTwoX1 = event.getX(1);
      pointerTwoY1 = event.getY(1);

      float spanX;
      float spanY;

      spanX = pointerTwoX1 - pointerOneX1;
      spanY = pointerTwoY1 - pointerOneY1;
      previousSpanX = pointerTwoX0 - pointerOneX0;
      previousSpanY = pointerTwoY0 - pointerOneY0;

      // Update the class' values.
      currentSpanX = spanX;
      currentSpanY = spanY;

      // Midpoint of the two pointers: at x 10 and 50 the focus is 30.
      focusX = pointerOneX1 + 0.5f * spanX;
      focusY = pointerOneY1 + 0.5f * spanY;

      timeDelta = event.getEventTime() - first.getEventTime();
      currentPressure = event.getPressure(0) + event.getPressure(1);
      initialPressure = first.getPressure(0) + first.getPressure(1);

      // We also need to update the drift values.
      focusDeltaX = (pointerOneX1 - pointerOneX0 + (pointerTwoX1 - pointerTwoX0))
         / 2.0f;
      // As for X: if the pointers move down by 4 and 6, the drift is 5.
      focusDeltaY = (pointerOneY1 - pointerOneY0 + (pointerTwoY1 - pointerTwoY0))
         / 2.0f;
   }

   /**
    * A method that should be called to give the detector a chance to process a
    * {@link MotionEvent}.
    * 
    * @param event the MotionEvent to process
    * @return <code>false</code> if the event could not be read, otherwise
    *         <code>true</code>
    * 
    */
   public final boolean onTouchEvent(MotionEvent event) {
      // Events with fewer than two pointers make getX(1) throw; such events are reported as
      // unreadable.
      try {
         int action = event.getAction();

         if (!active) {
            switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
               break;
            case MotionEvent.ACTION_POINTER_DOWN: {
               DisplayMetrics dm = context.getResources().getDisplayMetrics();
               // Bounds are re-read on every second-pointer press, so they follow the current
               // display size.
               maxX = dm.widthPixels - edgeSlop;
               maxY = dm.heightPixels - edgeSlop;

               // Drops any copies kept from an earlier gesture before this one is stored.
               reset();

               // updateState reads firstEvent, so it must be set first.
               firstEvent = MotionEvent.obtain(event);
               timeDelta = 0;
               updateState(event);

               {
                  float rawX = event.getRawX();
                  float rawY = event.getRawY();
                  float rawMidX = midX(event);
                  float rawMidY = midY(event);
                  boolean firstPointerOffScreen;
                  boolean secondPointerOffScreen;
                  firstPointerOffScreen =
                     rawX < edgeSlop || rawY < edgeSlop || rawX > maxX
                        || rawY > maxY;
                  secondPointerOffScreen =
                     rawMidX < edgeSlop || rawMidY < edgeSlop
                        || rawMidX > maxX || rawMidY > maxY;

                  // Near an edge the detector follows whichever pointer is inward; with both near
                  // an edge the focus is -1.
                  if (firstPointerOffScreen && secondPointerOffScreen) {
                     focusX = -1;
                     focusY = -1;
                     gestureStarted = true;
                  } else if (firstPointerOffScreen) {
                     // Only the second pointer is away from the edge.
                     focusX = event.getX(1);
                     focusY = event.getY(1);
                     gestureStarted = true;
                  } else if (secondPointerOffScreen) {
                     // Same as above for the first pointer.
                     focusX = event.getX(0);
                     focusY = event.getY(0);
                     gestureStarted = true;
                  } else {
                     // A false answer leaves the detector idle until the next pointer press.
                     active = listener.onScaleBegin(this);
                  }
               }

               break;
            }
            case MotionEvent.ACTION_POINTER_UP:
               if (gestureStarted) {
                  // Focus on the pointer that stays down.
                  int offscreenPointer;
                  int remainingPointer;
                  // Bits 8 to 15 of the action hold the pointer index, so 0x0106 gives 1. This
                  // assumes exactly two pointers.
                  offscreenPointer = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                     >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                  remainingPointer = offscreenPointer == 0 ? 1 : 0;

                  focusX = event.getX(remainingPointer);
                  focusY = event.getY(remainingPointer);
               }
               break;
            case MotionEvent.ACTION_MOVE:
               if (gestureStarted) {
                  // Wait until both pointers are away from the screen edges.
                  float rawX;
                  float rawY;
                  float rawMidX;
                  float rawMidY;
                  rawX = event.getRawX();
                  rawY = event.getRawY();
                  rawMidX = midX(event);
                  rawMidY = midY(event);
                  boolean firstPointerOffScreen;
                  boolean secondPointerOffScreen;
                  firstPointerOffScreen =
                     rawX < edgeSlop
                        || rawY < edgeSlop
                        || rawX > maxX
                        || rawY > maxY;
                  secondPointerOffScreen =
                     rawMidX < edgeSlop
                        || rawMidY < edgeSlop
                        || rawMidX > maxX
                        || rawMidY > maxY;

                  if (firstPointerOffScreen && secondPointerOffScreen) {
                     focusX = -1;
                     focusY = -1;
                  } else if (firstPointerOffScreen) {
                     // We will only use pointer 2.
                     focusX = event.getX(1);
                     focusY = event.getY(1);
                  } else if (secondPointerOffScreen) {
                     // We will only use pointer 1.
                     focusX = event.getX(0);
                     focusY = event.getY(0);
                  } else {
                     // Both are in the frame again.
                     gestureStarted = false;
                     active = listener.onScaleBegin(this);
                  }
               }
               break;
            }
         } else {
            switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
               // Extra pointers during an active pinch are ignored; only indices 0 and 1 are
               // tracked.
               break;
            case MotionEvent.ACTION_POINTER_UP: {
               // The lifting pointer is still in this event, so both spans stay valid.
               updateState(event);

               // First we find out what pointer went up.
               int offscreenPointer;
               int remainingPointer;
               offscreenPointer = (action & MotionEvent.ACTION_POINTER_INDEX_MASK)
                  >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
               remainingPointer = offscreenPointer == 0 ? 1 : 0;

               // Then we set the current focus to be that of the remaining
               // pointer.
               focusX = event.getX(remainingPointer);
               focusY = event.getY(remainingPointer);

               if (gestureStarted) {
                  reset();
               } else {
                  listener.onGestureEnd();
                  reset();
               }
               break;
            }
            case MotionEvent.ACTION_MOVE:
               updateState(event);

               // Only report the scale while the pressure stays above the
               // threshold relative to the first event.
               if (currentPressure / initialPressure > pressureThreshold) {
                  // A ratio of 0.6 (pressure 1.0 at the start, 0.6 now) skips this step. When
                  // onScale returns true, this event becomes firstEvent, so the next factor is
                  // relative to it.
                  if (listener.onScale(this)) {
                     firstEvent.recycle();
                     firstEvent = MotionEvent.obtain(event);
                  }
               }
               break;
            case MotionEvent.ACTION_CANCEL:
               if (!gestureStarted) {
                  listener.onGestureEnd();
               }
               // A cancel always clears the stored events and leaves the detector inactive.
               reset();
               break;
            }
         }
      } catch (IllegalArgumentException e) {
         // State may already be partly updated when this is returned.
         return false;
      } catch (ArrayIndexOutOfBoundsException e) {
         return false;
      }
      return true;
   }
}
