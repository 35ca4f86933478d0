package scm.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of items, and whether more follow.
 */
public final class Page<T> {
  public final List<T> items = new ArrayList<T>();
  /**
   * False by default, so more pages are assumed to follow unless this is set.
   */
  public boolean lastPage;
}
