package common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row inside a {@link HorizontalListView}: one view per adapter item, left to right, each
 * reporting its taps and long presses to the list's listeners.
 */
final class ListContainer extends LinearLayout {
  final HorizontalListView list;

  /** Lays the row out again, as after a scroll. */
  final Runnable relayoutRunnable = new Runnable() {
    @Override
    public void run() {
      requestLayout();
    }
  };

  ListContainer(HorizontalListView list, Context context) {
    super(context);
    this.list = list;
    setOrientation(HORIZONTAL);
  }

  /** Makes the item views anew from the list's adapter. */
  final void initFromAdapter() {
    // Every call rebuilds all items, and getView is always given null, so no views are reused.
    removeAllViews();
    if (list.adapter == null) {
      return;
    }
    for (int i = 0; i < list.adapter.getCount(); i++) {
      // Captured per item, so each listener reports its own position.
      final int position = i;
      final View item = list.adapter.getView(i, null, this);
      item.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          if (list.onItemClickListener != null) {
            // The id is taken from the adapter at tap time.
            list.onItemClickListener.onItemClick(list, view, position,
                list.adapter.getItemId(position));
          }
        }
      });
      item.setOnLongClickListener(new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          // With no long-click listener it returns false, and the press goes unused.
          return list.onItemLongClickListener != null
              && list.onItemLongClickListener.onItemLongClick(list, view, position,
                  list.adapter.getItemId(position));
        }
      });
      addView(item);
    }
  }
}
