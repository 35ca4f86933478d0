/*
 * Runs the app's custom widgets and activity bases under Robolectric. Each test builds a view or
 * activity and drives it by laying it out, clicking, or calling menu and lifecycle methods. It
 * then checks the result through listeners or through the shadows' record of started activities.
 * The layOut helper does the work of a window's layout pass, since the views are never attached to
 * a window.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Native graphics mode gives real text measurement and layout, which the width and text-size
 * checks below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonControlsTest {

  /**
   * Empty subclass, so Robolectric has a concrete activity to build that carries the base class's
   * menu handling.
   */
  public static class CompatHost extends SCMAppCompatActivity {
  }

  public static class FragmentHost extends SCMFragmentActivity {
  }

  /**
   * Measures with EXACTLY specs and lays the view out at the origin, so its measuring and layout
   * code runs at a fixed size without a window.
   */
  private static void layOut(View view, int width, int height) {
    view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
  }

  @Test
  public void horizontalListLaysItsItemsOutLeftToRightAndReportsTaps() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    HorizontalListView list = new HorizontalListView(activity);
    list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
        new String[] {"one", "two", "three"}));
    final List<Integer> taps = new ArrayList<Integer>();
    list.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(HorizontalListView parent, View item, int position, long id) {
        taps.add(position);
      }
    });
    layOut(list, 1000, 100);

    // contentView is read directly: it is the row that holds one child view per adapter item, so
    // three strings give three children.
    ViewGroup row = list.contentView;
    assertEquals(3, row.getChildCount());
    assertEquals("two", ((TextView) row.getChildAt(1)).getText().toString());
    // Each child's right edge is at or before the next child's left edge, so the items don't
    // overlap and run in adapter order.
    assertTrue(row.getChildAt(0).getRight() <= row.getChildAt(1).getLeft());
    assertTrue(row.getChildAt(1).getRight() <= row.getChildAt(2).getLeft());
    // Clicking the second child must reach the listener as position 1.
    row.getChildAt(1).performClick();
    assertEquals("[1]", taps.toString());
  }

  @Test
  public void compatViewPagerReportsAPageChange() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CompatViewPager pager = new CompatViewPager(activity);
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return 3;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    final List<Integer> selected = new ArrayList<Integer>();
    pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        selected.add(position);
      }
    });
    // The pager gets a size first. setCurrentItem with smooth scrolling off should then report
    // page 2 exactly once.
    layOut(pager, 300, 300);
    pager.setCurrentItem(2, false);
    assertEquals("[2]", selected.toString());
  }

  @Test
  public void fontFitTextViewShrinksALongTextInANarrowView() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FontFitTextView text = new FontFitTextView(activity);
    // setTextSize takes scaled pixels while getTextSize returns pixels, so the comparison after
    // layout is made in pixels.
    text.setTextSize(40);
    float original = text.getTextSize();
    text.setText("A rather long caption for such a narrow view");
    layOut(text, 120, 200);
    assertTrue(text.getTextSize() < original);

    // A size set later holds where it fits, though width and text stay the same.
    FontFitTextView shortText = new FontFitTextView(activity);
    shortText.setText("Hi");
    layOut(shortText, 120, 200);
    // The size is set after the first layout. A second layout at the same width must keep it
    // within 0.1 pixel, since two letters fit.
    shortText.setTextSize(20);
    float wanted = shortText.getTextSize();
    layOut(shortText, 120, 200);
    assertEquals(wanted, shortText.getTextSize(), 0.1f);
  }

  @Test
  public void compatActivityMenuRatesAndSharesTheApp() {
    ComponentName market = new ComponentName("com.example.market", "com.example.market.Details");
    // Registers an activity for ACTION_VIEW with market: URIs, so the package manager can resolve
    // the rate item's intent.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(market);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataScheme("market");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addIntentFilterForActivity(market, filter);
    CompatHost activity = Robolectric.buildActivity(CompatHost.class).setup().get();

    Menu menu = new RoboMenu(activity);
    activity.onCreateOptionsMenu(menu);
    // Two items: rate first, then share.
    assertEquals(2, menu.size());
    assertEquals(activity.getString(scm.lib.R.string.menu_rate), menu.getItem(0).getTitle());

    assertTrue(activity.onOptionsItemSelected(menu.getItem(1)));
    // Share starts a chooser that wraps an intent whose text names the app's package.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));

    assertTrue(activity.onOptionsItemSelected(menu.getItem(0)));
    assertEquals("market://details?id=" + activity.getPackageName(),
        shadowOf(activity).getNextStartedActivity().getDataString());
    // An item id the menu doesn't own is left unhandled, and the method returns false.
    assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(12345)));
  }

  @Test
  public void fragmentActivityShowsDialogsThroughViewRegistrar() {
    ActivityController<FragmentHost> controller = Robolectric.buildActivity(FragmentHost.class).setup();
    Dialog dialog = new Dialog(controller.get());
    ((ViewRegistrar) controller.get()).showDialog(dialog);
    // showDialog on the ViewRegistrar shows the dialog at once, and destroying the activity
    // through pause and stop dismisses it.
    assertTrue(dialog.isShowing());
    controller.pause().stop().destroy();
    assertFalse(dialog.isShowing());
  }
}
