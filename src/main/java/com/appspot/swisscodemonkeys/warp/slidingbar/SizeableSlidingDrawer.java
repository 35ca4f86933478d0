package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer that takes only the room it needs: while closed it shrinks to its handle, and
 * it tells its own open and close listeners after adjusting.
 */
@SuppressWarnings("deprecation")
public class SizeableSlidingDrawer extends SlidingDrawer {
  SlidingDrawer.OnDrawerOpenListener openListener;
  SlidingDrawer.OnDrawerCloseListener closeListener;

  public SizeableSlidingDrawer(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Set through super so the drawer's own listeners stay installed; the overrides below only
    // store the caller's.
    super.setOnDrawerOpenListener(new SlidingDrawerOpenListener(this));
    super.setOnDrawerCloseListener(new SlidingDrawerCloseListener(this));
  }

  @Override
  public void setOnDrawerOpenListener(SlidingDrawer.OnDrawerOpenListener listener) {
    // Stored here, not passed to SlidingDrawer, so the listener installed in the constructor is
    // not replaced.
    openListener = listener;
  }

  @Override
  public void setOnDrawerCloseListener(SlidingDrawer.OnDrawerCloseListener listener) {
    closeListener = listener;
  }

  void handleOpened() {
    getContent().setVisibility(VISIBLE);
    requestLayout();
  }

  void handleClosed() {
    // GONE, not INVISIBLE, so the content takes no room and the drawer shrinks to its handle.
    getContent().setVisibility(GONE);
    requestLayout();
  }
}
