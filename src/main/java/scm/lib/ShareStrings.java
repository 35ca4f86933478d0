package scm.lib;

/**
 * The texts of the app's own share menu item.
 */
public final class ShareStrings {
  /**
   * These are resource ids, not text; resolve them through a Context.
   */
  public static final int shareSubject = R.string.share_app_subject;
  public static final int shareText = R.string.share_app_text;
  public static final int shareChooserTitle = R.string.share_app_chooser_title;

  private ShareStrings() {
  }
}
