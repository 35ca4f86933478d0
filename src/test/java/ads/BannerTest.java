/*
 * Robolectric tests for the banner and icon ads, run in a host activity with native graphics so
 * bitmaps really decode. setUp clears static state, moves the clock past the feature bar's
 * frequency cap and writes a local icon file. promotions stores a JSON list of promoted apps in
 * default preferences, and placeBanner attaches an SCMView with a given provider config and waits
 * for it to gain a child. collect gathers views of one type so tests can check texts, rows and ad
 * views and click them.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appbrain.internal.FeatureProvider;

import com.google.android.gms.ads.AdView;
import com.zalnonex.ads.IconAdUnit;
import com.zalnonex.ads.PromotionManager;

import common.SCMActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerTest {
  public static class HostActivity extends SCMActivity {
  }

  private ActivityController<HostActivity> controller;
  private HostActivity activity;
  private String iconUrl;

  @Before
  public void setUp() throws Exception {
    // Resets the static PromotionManager instance so each test starts without one built by an
    // earlier test.
    for (Object[] reset : new Object[][] {{PromotionManager.class, "instance"}}) {
      Field field = ((Class<?>) reset[0]).getDeclaredField((String) reset[1]);
      field.setAccessible(true);
      field.set(null, null);
    }
    SCMView.providerCache.clear();
    // Zeroing lastShownMillis, together with the four-minute clock advance below, puts the feature
    // bar outside its frequency cap.
    Field shown = FeatureProvider.class.getDeclaredField("lastShownMillis");
    shown.setAccessible(true);
    shown.set(null, 0L);
    // As the app does at start.
    FeatureProvider.registerFeature();
    controller = Robolectric.buildActivity(HostActivity.class).setup();
    activity = controller.get();
    // The feature bar shows at most once in its frequency cap, three minutes.
    ShadowSystemClock.advanceBy(Duration.ofMinutes(4));

    // An 8 by 8 yellow PNG in the cache directory, referenced by a file URI, gives every promoted
    // app an icon that loads from local storage.
    File icon = new File(activity.getCacheDir(), "icon.png");
    Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.YELLOW);
    FileOutputStream out = new FileOutputStream(icon);
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    out.close();
    iconUrl = icon.toURI().toString();
  }

  private void promotions(String... packages) throws Exception {
    StringBuilder apps = new StringBuilder();
    for (String pkg : packages) {
      // One JSON object per package, comma-separated after the first; promotions("a") stores
      // {"apps":[{"pkg":"a","name":"App a","img":"<icon URI>"}]}.
      apps.append(apps.length() == 0 ? "" : ",").append("{\"pkg\":\"").append(pkg)
          .append("\",\"name\":\"App ").append(pkg).append("\",\"img\":\"").append(iconUrl)
          .append("\"}");
    }
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putString("scm_promotions", "{\"apps\":[" + apps + "]}").commit();
  }

  private SCMView placeBanner(String config) {
    SCMView banner = new SCMView(activity);
    banner.setConfig("scmset", "{\"refresh\":30}");
    banner.setConfig("scmpconf", config);
    FrameLayout root = new FrameLayout(activity);
    root.addView(banner);
    activity.setContentView(root);
    // Losing and then regaining window focus gives the activity a focus gain after the banner is
    // attached.
    controller.windowFocusChanged(false);
    controller.windowFocusChanged(true);
    // Up to 2000 rounds of running the main looper and sleeping 5 ms, about ten seconds, until the
    // banner has a child; it returns even if none appears, leaving the failure to the assertions.
    for (int i = 0; i < 2000 && banner.getChildCount() == 0; i++) {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    return banner;
  }

  /**
   * Depth-first pre-order: a parent is added before its children, which fixes the order that tests
   * index into.
   */
  private static void collect(View view, Class<?> type, List<View> found) {
    if (type.isInstance(view)) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), type, found);
      }
    }
  }

  @Test
  public void featureBarShowsTwoPromotionsAndMoreAppsAndSkipsInstalledApps() throws Exception {
    PackageInfo installed = new PackageInfo();
    installed.packageName = "com.example.installed";
    shadowOf(activity.getPackageManager()).installPackage(installed);
    // The installed package is listed first but should be skipped, leaving first and second as the
    // two promotions.
    promotions("com.example.installed", "com.example.first", "com.example.second");

    SCMView banner = placeBanner("{\"type\":\"SCMFeat\"}");

    List<View> texts = new ArrayList<View>();
    collect(banner, TextView.class, texts);
    List<String> labels = new ArrayList<String>();
    for (View text : texts) {
      labels.add(((TextView) text).getText().toString());
    }
    assertEquals("[App com.example.first, App com.example.second, More apps]", labels.toString());

    List<View> rows = new ArrayList<View>();
    collect(banner, LinearLayout.class, rows);
    // The bar itself, then one row for each promoted app.
    rows.get(1).performClick();
    // Clicking the first app's row should open its market details page.
    Intent open = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertTrue(open.getDataString().startsWith("market://details?id=com.example.first"));
  }

  @Test
  public void mediationWithNoFillLeavesTheBannerEmpty() {
    SCMView banner = placeBanner("{\"type\":\"mediation\",\"id\":\"ca-app-pub-1/2\"}");
    // The banner holds exactly one AdView and, with no ad filled, that AdView has no children.
    assertEquals(1, banner.getChildCount());
    AdView ad = (AdView) banner.getChildAt(0);
    assertEquals(0, ad.getChildCount());
  }

  @Test
  public void multiPicksItsProvidersByWeight() throws Exception {
    promotions("com.example.first");
    // pw weights [0,1] put all weight on the second config, SCMFeat, whose view is a LinearLayout;
    // [1,0] below picks mediation and its AdView.
    AdProvider toFeature = AdProvider.create(activity, new JSONObject(
        "{\"type\":\"Multi\",\"pw\":[0,1],\"pconf\":[{\"type\":\"mediation\"},{\"type\":\"SCMFeat\"}]}"));
    assertTrue(toFeature.createAd(activity, null).getView() instanceof LinearLayout);

    AdProvider toAdMob = AdProvider.create(activity, new JSONObject(
        "{\"type\":\"Multi\",\"pw\":[1,0],\"pconf\":[{\"type\":\"mediation\"},{\"type\":\"SCMFeat\"}]}"));
    assertTrue(toAdMob.createAd(activity, null).getView() instanceof AdView);
  }

  @Test
  public void iconAdShowsTheFirstPromotionOrHidesWithoutOne() throws Exception {
    promotions("com.example.first", "com.example.second");
    IconAdUnit icon = new IconAdUnit(activity);
    assertEquals(View.VISIBLE, icon.getVisibility());
    ImageView image = (ImageView) icon.getChildAt(0);
    // The icon image loads asynchronously, so the main looper is run until a drawable appears or
    // about ten seconds pass.
    for (int i = 0; i < 2000 && image.getDrawable() == null; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(5);
    }
    assertNotNull(image.getDrawable());
    icon.performClick();
    assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
        .startsWith("market://details?id=com.example.first"));

    // Clearing the instance and then the stored promotions leaves the next unit with none to show,
    // so it hides and adds no child view.
    Field field = PromotionManager.class.getDeclaredField("instance");
    field.setAccessible(true);
    field.set(null, null);
    PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("scm_promotions").commit();
    IconAdUnit none = new IconAdUnit(activity);
    assertEquals(View.GONE, none.getVisibility());
    assertNull(none.getChildAt(0));
  }
}
