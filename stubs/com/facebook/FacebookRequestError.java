/*
 * Title and user message both return the one stored message.
 */
package com.facebook;

/**
 * Stand-in for the Facebook SDK's Graph request error.
 */
public final class FacebookRequestError {
  private final String message;

  FacebookRequestError(String message) {
    this.message = message;
  }

  public String getErrorUserTitle() {
    return message;
  }

  public String getErrorUserMessage() {
    return message;
  }

  @Override
  public String toString() {
    return "FacebookRequestError: " + message;
  }
}
