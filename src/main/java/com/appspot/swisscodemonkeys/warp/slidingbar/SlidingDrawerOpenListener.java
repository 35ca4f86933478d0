/*
 * On open, lets the owning SizeableSlidingDrawer update itself through handleOpened first, then
 * forwards the event to its openListener when one is set.
 */
package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.widget.SlidingDrawer;

final class SlidingDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
  final SizeableSlidingDrawer owner;

  SlidingDrawerOpenListener(SizeableSlidingDrawer owner) {
    this.owner = owner;
  }

  @Override
  public void onDrawerOpened() {
    owner.handleOpened();
    if (owner.openListener != null) {
      owner.openListener.onDrawerOpened();
    }
  }
}
