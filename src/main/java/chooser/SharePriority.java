package chooser;

/**
 * Where a target stands in the share list: FIRST before TOP before the other apps.
 */
public enum SharePriority {
  /**
   * The order of the constants is the sort order; reordering them changes the list.
   */
  FIRST,
  TOP,
  NORMAL
}
