package common;

import android.view.View;

/**
 * Told when an item of a {@link HorizontalListView} is long-pressed; returns whether it used the
 * press.
 */
public interface OnItemLongClickListener {
  /**
   * Returning false leaves the long press unused.
   */
  boolean onItemLongClick(HorizontalListView list, View item, int position, long id);
}
