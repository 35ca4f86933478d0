package com.appspot.swisscodemonkeys.warp.slidingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * A bar whose first child is a handle and whose other children slide in and out below it; a tap
 * on the bar or its handle opens or closes it.
 */
public class SlidingBar extends LinearLayout {
  static final long DURATION = 250;

  /**
   * Starts expanded, with every child showing.
   */
  boolean expanded = true;

  public SlidingBar(Context context) {
    this(context, null);
  }

  public SlidingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setOnClickListener(new SlidingBarClickListener(this));
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    // Only the first child, the handle, gets this listener.
    if (indexOfChild(child) == 0) {
      child.setOnClickListener(new SlidingBarHandleClickListener(this));
    }
  }

  /** Slides the content in or out. */
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    for (int i = 1; i < getChildCount(); i++) {
      // Content is shown before sliding so it can be seen moving out. onAnimationFinished hides it
      // afterwards.
      getChildAt(i).setVisibility(VISIBLE);
    }
    // At least 1 so a bar not yet laid out still moves. At height 200, collapsing slides from 0 to
    // -200.
    float height = Math.max(1, getHeight());
    Animation slide = new TranslateAnimation(0, 0, expanded ? -height : 0,
        expanded ? 0 : -height);
    slide.setDuration(DURATION);
    slide.setAnimationListener(new SlidingBarAnimationListener(this));
    startAnimation(slide);
  }

  /** Hides the content once it has slid out. */
  void onAnimationFinished() {
    for (int i = 1; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
    }
  }
}
