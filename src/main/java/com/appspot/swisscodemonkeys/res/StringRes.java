/*
 * Gathers the string resource ids used by the editing screens behind one class, so that other code
 * names them here instead of through R directly.
 */
package com.appspot.swisscodemonkeys.res;

import com.appspot.swisscodemonkeys.R;

/**
 * The texts of the editing flow: progress, gallery entries, marker labels and sharing.
 */
public final class StringRes {
  /**
   * Each field holds the R.string id of the same name, so removing or renaming one of those
   * strings stops this class from compiling.
   */
  public static final int loading = R.string.loading;
  public static final int progressMessage = R.string.progressMessage;
  public static final int errorMessage = R.string.errorMessage;
  public static final int confirmRemoveEntry = R.string.confirmRemoveEntry;
  public static final int confirm = R.string.confirm;
  public static final int cancel = R.string.cancel;
  public static final int removeFailed = R.string.removeFailed;
  public static final int leftPointLabel = R.string.leftPointLabel;
  public static final int rightPointLabel = R.string.rightPointLabel;
  public static final int bottomPointLabel = R.string.bottomPointLabel;
  public static final int arcPointLabel = R.string.arcPointLabel;
  public static final int overlayLabel = R.string.overlayLabel;
  public static final int overlayHint = R.string.overlayHint;
  public static final int shareSubject = R.string.shareSubject;
  public static final int shareFooter = R.string.shareFooter;

  /**
   * The class holds only constants, so it cannot be instantiated.
   */
  private StringRes() {
  }
}
