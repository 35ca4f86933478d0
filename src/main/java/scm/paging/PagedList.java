package scm.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the pages loaded so far, and the position to go on from.
 */
public final class PagedList<T> {
  /**
   * PagingAdapter never reads this; it is for the page loader.
   */
  public Object cursor;
  public final List<T> items = new ArrayList<T>();
}
