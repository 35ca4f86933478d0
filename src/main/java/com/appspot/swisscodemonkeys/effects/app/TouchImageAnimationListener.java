/*
 * Animation end listener that, on every notification, marks the TouchImageView matrix as changed
 * and invalidates the view. It calls onAnimationFinished only when finished is true.
 */
package com.appspot.swisscodemonkeys.effects.app;

import com.appspot.swisscodemonkeys.effects.AnimationEndListener;

final class TouchImageAnimationListener implements AnimationEndListener {
   final TouchImageView view;

   TouchImageAnimationListener(TouchImageView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(boolean finished) {
      view.matrixChanged = true;
      view.invalidate();

      if (finished) {
         view.onAnimationFinished();
      }
   }
}
