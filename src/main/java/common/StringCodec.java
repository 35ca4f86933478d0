package common;

import android.util.Base64;

/**
 * Turns bytes into text that prefs and intents can carry, and back.
 */
public final class StringCodec {
  private StringCodec() {
  }

  public static String encode(byte[] data) {
    // NO_WRAP keeps the text on one line, with no line breaks.
    return Base64.encodeToString(data, Base64.NO_WRAP);
  }

  public static byte[] decode(String text) {
    return Base64.decode(text, Base64.NO_WRAP);
  }
}
