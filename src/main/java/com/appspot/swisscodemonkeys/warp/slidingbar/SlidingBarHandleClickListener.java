/*
 * On any click, flips the owning SlidingBar's state through setExpanded(!expanded), the same
 * toggle as the bar's own click listener.
 */
package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.view.View;

final class SlidingBarHandleClickListener implements View.OnClickListener {
  final SlidingBar owner;

  SlidingBarHandleClickListener(SlidingBar owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.setExpanded(!owner.expanded);
  }
}
