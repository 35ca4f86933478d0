/*
 * Base activity for effect screens. onCreate runs initEffect, which does the setup calls and then
 * asks the subclass for its controller; if that throws ToolException, the activity finishes. The
 * back button reads the controller's session and activity, so it relies on onCreate having set the
 * controller.
 */
package com.appspot.swisscodemonkeys.warp;

import android.app.AlertDialog;
import android.os.Bundle;

import appbrain.internal.ev;

import common.SCMActivity;

import com.appspot.swisscodemonkeys.resources.StringRes;
import com.appspot.swisscodemonkeys.warp.tool.ToolException;

import ads.Analytics;

public abstract class AbstractEffectActivity extends SCMActivity implements
    BitmapCallback {

  private static final String TAG = AbstractEffectActivity.class.getSimpleName();
  private BaseWarpActivity controller;

  protected void initEffect(Bundle savedInstanceState) throws ToolException {
    ev.a(this);
    Analytics.trackActivity(this);
    // The controller is built last, after the setup and tracking calls. A ToolException from
    // createController propagates to onCreate, which finishes the activity.
    controller = createController();
  }

  protected abstract BaseWarpActivity createController() throws ToolException;

  /**
   * Shows a confirmation dialog if the edit state has changed, otherwise
   * finishes the activity.
   */
  @Override
  public void onBackPressed() {
    // Unsaved edits get a three-button dialog, and each button's listener is given the same
    // controller. With no edits, the controller's activity is finished at once.
    if (controller.session.modified) {
      AlertDialog.Builder builder = new AlertDialog.Builder(controller.activity);
      builder.setPositiveButton(StringRes.exitDialogPositive, new RetryClickListener(controller));
      builder.setNeutralButton(StringRes.exitDialogNeutral, new DismissClickListener(controller));
      builder.setNegativeButton(StringRes.exitDialogNegative, new FinishClickListener(controller));
      builder.setMessage(StringRes.exitDialogMessage);
      builder.show();
    } else {
      controller.activity.finish();
    }
  }

  /**
   * Initializes the effect and finishes the activity if that fails.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    try {
      initEffect(savedInstanceState);
    } catch (ToolException e) {
      finish();
    }
  }

}
