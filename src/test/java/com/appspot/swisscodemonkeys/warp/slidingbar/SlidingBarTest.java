/*
 * Robolectric tests of two collapsible containers. SlidingBar hides or shows its second child when
 * the bar or its first child is clicked. SizeableSlidingDrawer shows or hides its content on open
 * and close, and tells its listeners in that order. Both are given their children in code rather
 * than inflated from layout XML.
 */
package com.appspot.swisscodemonkeys.warp.slidingbar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SlidingBarTest {

  @Test
  public void theBarClosesAndOpensByItsTaps() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SlidingBar bar = new SlidingBar(activity);
    TextView handle = new TextView(activity);
    TextView content = new TextView(activity);
    // Child order matters: the first child serves as the handle and the second as the content, as
    // the taps below show.
    bar.addView(handle);
    bar.addView(content);
    activity.setContentView(bar);

    // The first tap, on the bar itself, closes it; advancing the looper a second lets any delayed
    // work finish before the check.
    bar.performClick();
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertEquals(View.GONE, content.getVisibility());

    // The second tap, on the handle, reopens the bar.
    handle.performClick();
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, content.getVisibility());
  }

  @Test
  @SuppressWarnings("deprecation")
  public void theDrawerTellsItsListenersAfterAdjusting() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The attributes name the handle and content by framework ids, which the children below are
    // given to match.
    SizeableSlidingDrawer drawer = new SizeableSlidingDrawer(activity, Robolectric.buildAttributeSet()
        .addAttribute(android.R.attr.handle, "@android:id/button1")
        .addAttribute(android.R.attr.content, "@android:id/content").build());
    TextView handle = new TextView(activity);
    handle.setId(android.R.id.button1);
    FrameLayout content = new FrameLayout(activity);
    content.setId(android.R.id.content);
    drawer.addView(handle);
    drawer.addView(content);
    // A drawer looks up its handle and content by id in onFinishInflate, which inflation would
    // normally call; it is invoked by reflection here because the children were added in code.
    org.robolectric.util.ReflectionHelpers.callInstanceMethod(drawer, "onFinishInflate");
    final StringBuilder told = new StringBuilder();
    drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
      @Override
      public void onDrawerOpened() {
        told.append("open ");
      }
    });
    drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
      @Override
      public void onDrawerClosed() {
        told.append("closed");
      }
    });

    // Open and close without animation take effect at once, so visibility can be checked right
    // after each.
    drawer.open();
    assertEquals(View.VISIBLE, content.getVisibility());
    drawer.close();
    assertEquals(View.GONE, content.getVisibility());
    // Both listeners fired, open before closed.
    assertEquals("open closed", told.toString());
  }
}
