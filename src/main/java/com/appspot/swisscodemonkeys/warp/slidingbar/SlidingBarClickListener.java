/*
 * Toggles the owning SlidingBar on any click by passing the inverse of its expanded flag to
 * setExpanded.
 */
package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.view.View;

final class SlidingBarClickListener implements View.OnClickListener {
  final SlidingBar owner;

  SlidingBarClickListener(SlidingBar owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.setExpanded(!owner.expanded);
  }
}
