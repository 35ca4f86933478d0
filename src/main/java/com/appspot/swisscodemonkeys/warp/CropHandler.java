package com.appspot.swisscodemonkeys.warp;

/**
 * An interface for classes that respond to crop events.
 */
public interface CropHandler {
  public void onConfirm();
  public void onCancel();
}
