package com.appspot.swisscodemonkeys.warp;

/**
 * An exception that is thrown when a crop fails. The message should contain a
 * user-visible reason.
 */
@SuppressWarnings("serial")
public final class CropException extends Exception {
  /**
   * Create a new crop exception with the specified message.
   * @param msg error message
   */
  public CropException(String msg) {
    super(msg);
  }
}
