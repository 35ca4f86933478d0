package common;

import android.content.Context;

/**
 * A start-up hook of the common library; the app calls it once from its Application. It has no
 * work of its own here.
 */
public final class CommonStartup {
  private static final CommonStartup instance = new CommonStartup();

  private CommonStartup() {
  }

  public static CommonStartup getInstance() {
    return instance;
  }

  /**
   * Has no effect, and the context is not kept.
   */
  public final void init(Context context) {
  }
}
