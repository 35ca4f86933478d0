package common;

import android.support.v4.view.ViewPager;

/**
 * Passes a {@link CompatViewPager}'s page changes on to its listener, and looks for the nested
 * horizontal scroll views again on each new page.
 */
final class PageChangeRelay implements ViewPager.OnPageChangeListener {
  final CompatViewPager pager;

  PageChangeRelay(CompatViewPager pager) {
    this.pager = pager;
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {
    // Every callback checks the listener, because it may be null.
    if (pager.pageChangeListener != null) {
      pager.pageChangeListener.onPageScrolled(position, offset, offsetPixels);
    }
  }

  @Override
  public void onPageSelected(int position) {
    // The scroll views are looked up again before the listener hears of the new page.
    pager.findHorizontalScrollViews();
    if (pager.pageChangeListener != null) {
      pager.pageChangeListener.onPageSelected(position);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (pager.pageChangeListener != null) {
      pager.pageChangeListener.onPageScrollStateChanged(state);
    }
  }
}
