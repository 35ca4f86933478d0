package scm.paging;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import common.BackgroundTask;

/**
 * A list adapter that loads its items a page at a time, off the main thread. While pages remain
 * it ends with a loading row, and showing that row, or scrolling near the end, loads the next
 * page. With no items at all it shows the empty view.
 */
public abstract class PagingAdapter<T> extends BaseAdapter {
  final Activity activity;
  public PagedList<T> items;
  public int loadedPages;
  public BackgroundTask loadTask;
  /** Layout of the loading row. */
  protected int loadingLayout;
  /**
   * Counts only once loadedPages > 0; before the first load, more pages are always assumed.
   */
  boolean lastPage;

  public final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
      // Loads once the last row is in view; visibleCount > 0 skips a list that has no rows laid
      // out yet.
      if (visibleCount > 0 && firstVisible + visibleCount >= totalCount) {
        loadNextPage();
      }
    }
  };

  public PagingAdapter(Activity activity, PagedList<T> items) {
    this.activity = activity;
    this.items = items;
  }

  protected abstract View createView(Activity activity);

  protected abstract View createEmptyView(Activity activity);

  protected abstract void bindView(View view, Object item);

  /** Loads the next page; called off the main thread. */
  protected abstract Page<T> loadPage();

  /** Starts loading the next page, unless a load is running or the last page is in. */
  public final void loadNextPage() {
    // A running load blocks another, so scrolling and the loading row together start only one.
    if (loadTask != null || (lastPage && loadedPages > 0)) {
      return;
    }
    // Cleared so that hasMore holds while this load runs.
    lastPage = false;
    loadTask = new PageTask();
    loadTask.execute();
  }

  final boolean hasMore() {
    return !lastPage || loadedPages == 0;
  }

  @Override
  public int getCount() {
    int count = items.items.size();
    // One extra row: the loading row while more may come, else the empty view. 0 items gives 1
    // row; 5 items with the last page in gives 5.
    return count == 0 || hasMore() ? count + 1 : count;
  }

  @Override
  public Object getItem(int position) {
    return position < items.items.size() ? items.items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // Types are 0 for an item, 1 for the loading row and 2 for the empty view.
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    if (position < items.items.size()) {
      return 0;
    }
    // Past the items: the loading row while more may come; otherwise the empty view, which is
    // reached only with no items.
    return hasMore() ? 1 : 2;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int type = getItemViewType(position);
    if (type == 0) {
      View view = convertView != null ? convertView : createView(activity);
      bindView(view, items.items.get(position));
      return view;
    }
    if (type == 1) {
      // Showing the loading row starts the next load; the guard in loadNextPage stops repeats.
      loadNextPage();
      return convertView != null ? convertView
          : activity.getLayoutInflater().inflate(loadingLayout, parent, false);
    }
    return convertView != null ? convertView : createEmptyView(activity);
  }

  final class PageTask extends BackgroundTask {
    private RuntimeException error;

    @Override
    protected Object doInBackground() {
      try {
        return loadPage();
      } catch (RuntimeException e) {
        // Runtime errors are kept and shown on the main thread.
        error = e;
        return null;
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onPostExecute(Object result) {
      loadTask = null;
      // A failed or null result also counts as a loaded last page, so no further load starts after
      // it.
      loadedPages++;
      lastPage = true;
      if (result != null) {
        Page<T> page = (Page<T>) result;
        items.items.addAll(page.items);
        lastPage = page.lastPage;
      } else if (error != null) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
      }
      notifyDataSetChanged();
    }
  }
}
