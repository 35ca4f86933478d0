package common;

import android.content.Context;

/**
 * A start-up hook of the common library; the app calls it once from its Application. It has no
 * work of its own here.
 */
public final class bq {
  private static final bq instance = new bq();

  private bq() {
  }

  public static bq a() {
    return instance;
  }

  public final void a(Context context) {
  }
}
