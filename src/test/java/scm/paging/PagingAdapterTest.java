package scm.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PagingAdapterTest {

  static final class NumberAdapter extends PagingAdapter<Integer> {
    final AtomicInteger pagesAsked = new AtomicInteger();
    final int pages;

    NumberAdapter(Activity activity, int pages) {
      super(activity, new PagedList<Integer>());
      this.pages = pages;
      loadingLayout = android.R.layout.simple_list_item_1;
    }

    @Override
    protected View createView(Activity activity) {
      return new TextView(activity);
    }

    @Override
    protected View createEmptyView(Activity activity) {
      TextView empty = new TextView(activity);
      empty.setText("empty");
      return empty;
    }

    @Override
    protected void bindView(View view, Object item) {
      ((TextView) view).setText(String.valueOf(item));
    }

    @Override
    protected Page<Integer> loadPage() {
      int page = pagesAsked.incrementAndGet();
      Page<Integer> result = new Page<Integer>();
      for (int i = 0; i < 2 && page <= pages; i++) {
        result.items.add(page * 10 + i);
      }
      result.lastPage = page >= pages;
      return result;
    }
  }

  private static void finishLoad(PagingAdapter<?> adapter) throws InterruptedException {
    for (int i = 0; i < 2000 && adapter.loadTask != null; i++) {
      Thread.sleep(5);
      ShadowLooper.idleMainLooper();
    }
  }

  @Test
  public void loadingRowAsksForTheNextPageUntilTheLastOne() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout parent = new FrameLayout(activity);
    NumberAdapter adapter = new NumberAdapter(activity, 2);

    // Before anything is loaded, the only row is the loading row, and showing it loads page 1.
    assertEquals(1, adapter.getCount());
    adapter.getView(0, null, parent);
    finishLoad(adapter);
    assertEquals(1, adapter.pagesAsked.get());
    assertEquals(3, adapter.getCount());
    assertEquals(11, adapter.getItem(1));
    assertNull(adapter.getItem(2));

    adapter.getView(2, null, parent);
    finishLoad(adapter);
    assertEquals(2, adapter.pagesAsked.get());
    assertEquals(4, adapter.getCount());
    assertEquals("21", ((TextView) adapter.getView(3, null, parent)).getText().toString());

    // The last page is in: no loading row, and no more loads.
    adapter.loadNextPage();
    finishLoad(adapter);
    assertEquals(2, adapter.pagesAsked.get());
    assertEquals(2, adapter.loadedPages);
  }

  @Test
  public void noItemsShowsTheEmptyView() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    NumberAdapter adapter = new NumberAdapter(activity, 0);
    adapter.loadNextPage();
    finishLoad(adapter);
    assertEquals(1, adapter.getCount());
    View empty = adapter.getView(0, null, new FrameLayout(activity));
    assertTrue(empty instanceof TextView);
    assertEquals("empty", ((TextView) empty).getText().toString());
  }
}
