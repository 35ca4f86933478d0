package common;

import android.database.DataSetObserver;

/**
 * Rebuilds a {@link HorizontalListView}'s items when its adapter's data changes.
 */
final class DataSetObserverAdapter extends DataSetObserver {
  final HorizontalListView list;

  DataSetObserverAdapter(HorizontalListView list) {
    this.list = list;
  }

  @Override
  public void onChanged() {
    list.contentView.initFromAdapter();
  }

  @Override
  public void onInvalidated() {
    // Invalidation is treated like a change, so the items are rebuilt from the adapter.
    list.contentView.initFromAdapter();
  }
}
