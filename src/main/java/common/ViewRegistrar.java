package common;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;

/**
 * An activity that shows dialogs and keeps views in step with its lifecycle on their behalf.
 */
public interface ViewRegistrar {
  /**
   * The activity that dialogs and registered lifecycles belong to.
   */
  Activity getActivity();

  /** Shows the dialog; it is dismissed when the activity is destroyed. */
  void showDialog(Dialog dialog);

  /** Forwards resume, pause and destroy to the given lifecycle. */
  void attachCallback(ViewLifecycle lifecycle);

  /**
   * Gives key handling back to the activity's own onKeyDown.
   */
  boolean superKeyDown(int keyCode, KeyEvent event);

  SharedPreferences getDefaultPrefs();
}
