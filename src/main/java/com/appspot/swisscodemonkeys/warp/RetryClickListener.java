/*
 * Dialog button handler that closes the dialog and starts the save again, with a new
 * FinishCallback built from the owner's activity and the owner.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.DialogInterface;

import common.DialogUtils;

import com.appspot.swisscodemonkeys.warp.helpers.FinishCallback;

final class RetryClickListener implements DialogInterface.OnClickListener {
  final BaseWarpActivity owner;

  RetryClickListener(BaseWarpActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    DialogUtils.dismiss(dialog);
    owner.saveImage(new FinishCallback(owner.activity, owner));
  }
}
