package common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Dialog helpers.
 */
public final class DialogUtils {
  private DialogUtils() {
  }

  /**
   * Dismisses the dialog if there is one and it is showing; a dialog whose window is already gone
   * is ignored.
   */
  public static void dismiss(DialogInterface dialog) {
    if (dialog == null) {
      return;
    }
    try {
      // A DialogInterface that is not a Dialog cannot report whether it is showing, so it is
      // always dismissed.
      if (!(dialog instanceof Dialog) || ((Dialog) dialog).isShowing()) {
        dialog.dismiss();
      }
    } catch (RuntimeException e) {
      Log.w("DialogUtils", "dismiss failed", e);
    }
  }
}
