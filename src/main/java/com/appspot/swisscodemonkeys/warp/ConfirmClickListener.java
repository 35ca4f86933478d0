/*
 * Confirm-button handler for the remove-entry dialog: it removes the entry through the session's
 * owner and reloads the gallery, or shows a long toast if either step throws.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.DialogInterface;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.res.StringRes;

import common.DialogUtils;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
  final WarpController owner;
  final ThumbnailLoader entry;

  ConfirmClickListener(WarpController owner, ThumbnailLoader entry) {
    this.owner = owner;
    this.entry = entry;
  }

  @Override
  public void onClick(DialogInterface visible, int which) {
    try {
      owner.session.getOwner().remove(entry);
      owner.reload();
    } catch (Exception e) {
      Toast.makeText(owner.activity, StringRes.removeFailed, Toast.LENGTH_LONG).show();
    }
    // Runs after both success and failure, so the dialog always closes.
    DialogUtils.dismiss(visible);
  }
}
