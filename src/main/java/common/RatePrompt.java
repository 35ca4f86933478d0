package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Asks the user to rate the app once it has been started a few times. The counts live in the
 * prefs given; once the user has answered, it never asks again.
 */
public final class RatePrompt {
  static final String USES = "rate_prompt_uses";
  static final String ANSWERED = "rate_prompt_answered";
  /** Starts before the first prompt. */
  static final int MIN_USES = 3;

  private RatePrompt() {
  }

  /** Whether to ask now. */
  public static boolean isDue(SharedPreferences prefs) {
    // Due from the third counted start on, until either button has been pressed.
    return !prefs.getBoolean(ANSWERED, false) && prefs.getInt(USES, 0) >= MIN_USES;
  }

  /** Counts one start of the app. */
  static void countUse(SharedPreferences prefs) {
    // Written with apply, so the count reaches storage later, off this thread.
    prefs.edit().putInt(USES, prefs.getInt(USES, 0) + 1).apply();
  }

  /**
   * When the prompt is due, shows it: Rate opens the app's market page.
   *
   * @return whether the prompt was shown
   */
  public static boolean tryShow(final Activity activity, final SharedPreferences prefs) {
    if (!isDue(prefs)) {
      return false;
    }
    DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Either button counts as an answer, so neither Rate nor the other button leads to a new
        // prompt.
        prefs.edit().putBoolean(ANSWERED, true).apply();
        if (which == DialogInterface.BUTTON_POSITIVE) {
          MarketUtils.openMarket(activity, activity.getPackageName(), "rate");
        }
      }
    };
    // Closing the dialog without a button, for instance with back, records no answer, so it asks
    // again.
    new AlertDialog.Builder(activity)
        .setTitle(scm.lib.R.string.rate_title)
        .setMessage(scm.lib.R.string.rate_message)
        .setPositiveButton(scm.lib.R.string.rate_yes, answer)
        .setNegativeButton(scm.lib.R.string.rate_no, answer)
        .show();
    return true;
  }
}
