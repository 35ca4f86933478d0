package com.appspot.swisscodemonkeys.warp;

import android.content.DialogInterface;

import common.DialogUtils;

/**
 * Closes the dialog and does nothing more.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
  final BaseWarpActivity owner;

  DismissClickListener(BaseWarpActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DialogUtils.dismiss(dialog);
  }
}
