package chooser;

import java.io.Serializable;

/**
 * One entry of the share list: an app, by package name and label, or an action of the caller's,
 * by id and label resource.
 */
public final class ShareTarget implements Serializable {
  /**
   * Targets travel in intent extras as a serialized list; a changed field layout needs a new
   * value.
   */
  private static final long serialVersionUID = 1L;

  /** The app's package, or the action's id. */
  public final String id;
  public final String label;
  public final int labelRes;
  public final int icon;
  public final SharePriority priority;
  /** Whether this is an app rather than an action of the caller's. */
  public final boolean isApp;

  /**
   * App entries carry a label string; labelRes stays 0.
   */
  public ShareTarget(String packageName, String label, int icon, SharePriority priority) {
    this.id = packageName;
    this.label = label;
    this.labelRes = 0;
    this.icon = icon;
    this.priority = priority;
    this.isApp = true;
  }

  /**
   * Actions use a label resource and never an icon.
   */
  public ShareTarget(String id, int labelRes, SharePriority priority) {
    this.id = id;
    this.label = null;
    this.labelRes = labelRes;
    this.icon = 0;
    this.priority = priority;
    this.isApp = false;
  }
}
