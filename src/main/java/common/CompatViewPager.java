/*
 * A ViewPager that leaves touches starting inside nested horizontal scroll views to those views.
 * It also swallows argument and index exceptions thrown by the base touch handling. Its own
 * page-change relay is registered with the base class once, at construction. Listeners set from
 * outside are only stored in a field.
 */
package common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CompatViewPager extends ViewPager
{
  private final int[] locationBuffer = new int[2];
  ViewPager.OnPageChangeListener pageChangeListener;
  private List<View> touchableViews;

  public CompatViewPager(Context context)
  {
    super(context);
    initPageListener();
  }

  public CompatViewPager(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initPageListener();
  }

  /**
   * Walks the child tree depth first. A HorizontalScrollView is recorded and not searched further,
   * and any other group is searched recursively.
   */
  private void collectScrollViews(ViewGroup group)
  {
    for (int i = 0; ; i++)
    {
      if (i >= group.getChildCount())
        return;
      View child = group.getChildAt(i);
      if ((child instanceof HorizontalScrollView))
        this.touchableViews.add(child);
      else if ((child instanceof ViewGroup))
        collectScrollViews((ViewGroup)child);
    }
  }

  private void initPageListener()
  {
    super.setOnPageChangeListener(new PageChangeRelay(this));
  }

  final void findHorizontalScrollViews()
  {
    this.touchableViews = new ArrayList<>();
    collectScrollViews(this);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    // Scroll views are collected on the first intercepted event and cached. Views added later are
    // not seen until findHorizontalScrollViews runs again.
    if (this.touchableViews == null)
      findHorizontalScrollViews();
    // Leave touches inside nested horizontal scroll views to those views
    for (View view : this.touchableViews) 
    {
      view.getLocationOnScreen(this.locationBuffer);
      int left = this.locationBuffer[0];
      int top = this.locationBuffer[1];
      int right = left + view.getWidth();
      int bottom = top + view.getHeight();
      int x = (int)event.getRawX();
      int y = (int)event.getRawY();
      // Compares in screen coordinates, with the left and top edges excluded and the right and
      // bottom edges included. For example, a view at x 100 with width 50 catches raw x from 101
      // to 150.
      if ((x <= left) || (x > right) || (y <= top) || (y > bottom))
        continue;
      return false;
    }
    // If the base class throws, the event counts as not intercepted.
    boolean bool = false;
    try
    {
      bool = super.onInterceptTouchEvent(event);
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
    catch (ArrayIndexOutOfBoundsException e) {
    	e.printStackTrace();
    }
    return bool;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    boolean bool = false;
    try
    {
      bool = super.onTouchEvent(event);
    }
    catch (IllegalArgumentException e)
    {
      e.printStackTrace();
    }
    catch (ArrayIndexOutOfBoundsException e) {
    	e.printStackTrace();
    }
    return bool;
  }

  @Override
  public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
  {
    this.pageChangeListener = listener;
  }
}
