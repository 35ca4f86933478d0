package chooser;

import android.content.Context;
import android.content.Intent;

/**
 * Looks at a share before it goes to an app, and may change it or carry it out itself.
 */
public interface ShareTargetHandler {
  /**
   * @param packageName the app the share goes to
   * @param toForward the intent that opened the share screen, with its settings
   * @param shareIntent the send intent about to be started
   * @return true when the handler has carried out the share itself
   */
  boolean handleShare(Context context, String packageName, Intent toForward, Intent shareIntent);
}
