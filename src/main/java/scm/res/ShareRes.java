package scm.res;

/**
 * The share list's own texts.
 */
public final class ShareRes {
  /**
   * This is the app's string resource id, read when this class is initialized.
   */
  public static final int saveToGallery = scm.R.string.save_to_gallery;

  private ShareRes() {
  }
}
