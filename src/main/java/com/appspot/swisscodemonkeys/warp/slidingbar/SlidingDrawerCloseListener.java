/*
 * On close, lets the owning SizeableSlidingDrawer update itself through handleClosed first, then
 * forwards the event to its closeListener when one is set.
 */
package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.widget.SlidingDrawer;

final class SlidingDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
  final SizeableSlidingDrawer owner;

  SlidingDrawerCloseListener(SizeableSlidingDrawer owner) {
    this.owner = owner;
  }

  @Override
  public void onDrawerClosed() {
    owner.handleClosed();
    if (owner.closeListener != null) {
      owner.closeListener.onDrawerClosed();
    }
  }
}
