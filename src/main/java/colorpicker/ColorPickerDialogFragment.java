/*
 * Shows the eight named colours as a single-choice list for one setting. show stores the current
 * colour and the setting's name as fragment arguments; onCreateDialog checks the matching entry. A
 * tap broadcasts both values locally and closes the dialog.
 */
package colorpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;

/**
 * A dialog that offers a choice of colours for a named colour setting. The picked colour goes out
 * as a local broadcast, ACTION_COLOR_SELECTED, with the colour ("Color") and the setting's name
 * ("ColorName").
 */
public class ColorPickerDialogFragment extends DialogFragment {
  public static final String ACTION_COLOR_SELECTED = "colorpicker.COLOR_SELECTED";

  /** The colours on offer, with their names. */
  static final int[] COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
      Color.YELLOW, Color.CYAN, Color.MAGENTA};
  /**
   * This array is in the same order as COLORS, because the tapped index picks the colour at that
   * index, so both arrays must stay aligned and equal in length.
   */
  static final String[] COLOR_NAMES = {"Black", "White", "Red", "Green", "Blue", "Yellow", "Cyan",
      "Magenta"};

  public static void show(FragmentActivity activity, int color, String name) {
    ColorPickerDialogFragment picker = new ColorPickerDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putInt("Color", color);
    arguments.putString("ColorName", name);
    picker.setArguments(arguments);
    picker.show(activity.getSupportFragmentManager(), "colorpicker");
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final String name = getArguments().getString("ColorName");
    int current = getArguments().getInt("Color");
    // -1 leaves no item checked when the current colour is not on offer; a duplicate in COLORS
    // would check its last match.
    int checked = -1;
    for (int i = 0; i < COLORS.length; i++) {
      if (COLORS[i] == current) {
        checked = i;
      }
    }
    return new AlertDialog.Builder(getActivity())
        .setTitle(name)
        .setSingleChoiceItems(COLOR_NAMES, checked, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // which is the tapped index in COLOR_NAMES; for example, 2 ("Red") sends Color.RED.
            Intent picked = new Intent(ACTION_COLOR_SELECTED);
            picked.putExtra("Color", COLORS[which]);
            picked.putExtra("ColorName", name);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(picked);
            dialog.dismiss();
          }
        })
        .create();
  }
}
