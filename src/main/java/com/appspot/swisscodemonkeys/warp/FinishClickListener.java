package com.appspot.swisscodemonkeys.warp;

import android.content.DialogInterface;

import common.DialogUtils;

/**
 * Closes the dialog and finishes the owning activity.
 */
final class FinishClickListener implements DialogInterface.OnClickListener {
  final BaseWarpActivity owner;

  FinishClickListener(BaseWarpActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DialogUtils.dismiss(dialog);
    owner.activity.finish();
  }
}
