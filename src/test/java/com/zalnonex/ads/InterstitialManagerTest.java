/*
 * Robolectric tests of picking interstitial ads by placement from a preference string, and of the
 * receiver that handles taps on a notification. Before each test, InterstitialManager's static
 * creators field is reset to null, so the creators are rebuilt from the preference that test
 * writes. The shared setup is then initialised and the session start is back-dated. The exit
 * preference is set to "none", to a value with an id after "admob/", and to "admob/" with an empty
 * id.
 */
package com.zalnonex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import appbrain.internal.FinishActivityRunnable;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.l;

import com.zalnonex.TrackActivityReceiver;

import common.CommonSetup;
import common.SessionInfo;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    // The static creator cache would otherwise carry one test's configuration into the next.
    Field creators = InterstitialManager.class.getDeclaredField("creators");
    creators.setAccessible(true);
    creators.set(null, null);
    // As the app's start does; the session began two minutes ago, past the pause that ads wait
    // for after it.
    CommonSetup.init(RuntimeEnvironment.getApplication());
    Field sessionStart = SessionInfo.class.getDeclaredField("sessionStart");
    sessionStart.setAccessible(true);
    sessionStart.set(null, System.currentTimeMillis() - 120000);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private void exitConfig(String config) {
    // commit writes synchronously, so the preference is in place before the manager reads it.
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putString("interstitial_exit", config).commit();
  }

  @Test
  public void exitConfigNoneShowsNoAdAndTheCloseCallbackFinishes() {
    exitConfig("none");
    // "none" still yields a creator, and its interstitial is tagged with the EXIT placement.
    assertTrue(InterstitialManager.hasCreator(activity, InterstitialPlacement.EXIT));
    InterstitialData ad =
        InterstitialManager.createInterstitial(activity, InterstitialPlacement.EXIT);
    assertEquals(InterstitialPlacement.EXIT, ad.placement);

    // Showing it displays nothing but runs the close callback at once, which finishes the activity
    // and marks the data SHOWN.
    InterstitialManager.show(activity, ad, new FinishActivityRunnable(activity));
    assertTrue(activity.isFinishing());
    assertEquals(DataState.SHOWN, ad.state);
  }

  @Test
  public void admobWithNoFillShowsNothing() {
    exitConfig("admob/ca-app-pub-1/2");
    InterstitialData ad =
        InterstitialManager.createInterstitial(activity, InterstitialPlacement.EXIT);
    // Running the posted tasks lets the failed load be recorded, leaving the state at ERROR.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(DataState.ERROR, ad.state);

    // show reports false and does not run the callback, so the activity keeps running.
    assertFalse(InterstitialManager.show(activity, ad, new FinishActivityRunnable(activity)));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void emptyAdmobIdAndPlaceholderGiveNoCreator() {
    // An empty id after the prefix gives neither a creator nor an interstitial.
    exitConfig("admob/");
    assertFalse(InterstitialManager.hasCreator(activity, InterstitialPlacement.EXIT));
    assertEquals(null, InterstitialManager.createInterstitial(activity, InterstitialPlacement.EXIT));
  }

  @Test
  public void notificationOpenStartsTheWrappedIntentOrAsksForAnUpdate() throws Exception {
    Intent wrapped = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://example.test/"));
    Intent open = new Intent();
    // The receiver starts the intent carried in EXTRA_INTENT; the label extra goes with it.
    open.putExtra(Intent.EXTRA_INTENT, wrapped);
    open.putExtra("label", "news");
    new TrackActivityReceiver().onReceive(RuntimeEnvironment.getApplication(), open);
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("http://example.test/", started.getDataString());
    // The start comes from the application context, not an activity, which Android only allows
    // with FLAG_ACTIVITY_NEW_TASK.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    l tracker = f.a(RuntimeEnvironment.getApplication()).a((String) null);
    // The open is also expected to be recorded as an event with action "open".
    assertTrue(waitForEvent(tracker, "open"));

    // With min_version 1000, the receiver instead opens the store listing for this package, shows
    // the update-required toast and records "googleplay".
    open.putExtra("min_version", 1000);
    new TrackActivityReceiver().onReceive(RuntimeEnvironment.getApplication(), open);
    Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue(market.getDataString().startsWith("market://details?id="
        + RuntimeEnvironment.getApplication().getPackageName()));
    assertEquals(activity.getString(scm.R.string.update_required),
        ShadowToast.getTextOfLatestToast());
    assertTrue(waitForEvent(tracker, "googleplay"));
  }

  /**
   * Polls up to 1000 times, 10 ms apart (about ten seconds), for a recorded map whose "&ea" equals
   * the action and whose "&ec" is "notification". The list is read under the tracker's lock
   * because hits may be added from another thread.
   */
  private static boolean waitForEvent(l tracker, String action) throws InterruptedException {
    for (int i = 0; i < 1000; i++) {
      synchronized (tracker) {
        for (Map<String, String> hit : tracker.hits) {
          if (action.equals(hit.get("&ea")) && "notification".equals(hit.get("&ec"))) {
            return true;
          }
        }
      }
      Thread.sleep(10);
    }
    return false;
  }
}
