package common;

import android.view.View;

/**
 * Told when an item of a {@link HorizontalListView} is tapped.
 */
public interface OnItemClickListener {
  /**
   * id is the adapter's getItemId for position, read at tap time.
   */
  void onItemClick(HorizontalListView list, View item, int position, long id);
}
