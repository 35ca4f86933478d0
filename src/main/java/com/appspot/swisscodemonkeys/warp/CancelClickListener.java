/*
 * Dialog button handler that only dismisses the dialog it was clicked in, leaving the gallery
 * entry and the session untouched.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.DialogInterface;

import common.DialogUtils;

final class CancelClickListener implements DialogInterface.OnClickListener {
  final WarpController owner;
  
  CancelClickListener(WarpController owner ) {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface visible, int which) {
    DialogUtils.dismiss(visible);
  }
}
