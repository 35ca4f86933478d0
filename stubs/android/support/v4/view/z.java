package android.support.v4.view;

import android.view.LayoutInflater;

/**
 * Stand-in for the support library's LayoutInflaterCompat (under the name the app's code calls),
 * which support-v4 r7 lacks: it sets the inflater's factory.
 */
public final class z {
  private z() {
  }

  public static void a(LayoutInflater inflater, LayoutInflater.Factory factory) {
    inflater.setFactory(factory);
  }
}
