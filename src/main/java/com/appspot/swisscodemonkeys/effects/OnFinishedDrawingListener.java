package com.appspot.swisscodemonkeys.effects;

/**
 * Told when an {@link AnimatableImageView} has drawn a frame.
 */
public interface OnFinishedDrawingListener {
   /**
    * Called after a frame is drawn, with no details of it.
    */
   void onFinishedDrawing();
}
