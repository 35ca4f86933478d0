/*
 * Robolectric tests for Analytics that check the hits collected in tracker.hits. Before each test
 * the static Analytics.tracker is cleared by reflection and the hit list emptied. hits polls that
 * list until enough matching entries appear, since tracking runs on another thread. One test
 * checks the fields of screen and event hits; the other checks that an install referrer yields one
 * market_install event after the start delay and none after a second start.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.l;

import common.ReferrerReceiver;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  private l tracker;

  public static class ScreenActivity extends Activity {
  }

  @Before
  public void startFresh() throws Exception {
    // Clearing the static field makes each test, and the second start in the referrer test, begin
    // without a tracker left from before.
    Field field = Analytics.class.getDeclaredField("tracker");
    field.setAccessible(true);
    field.set(null, null);
    tracker = f.a(RuntimeEnvironment.getApplication()).a((String) null);
    // Drops hits from earlier tests so counts start at zero.
    tracker.hits.clear();
  }

  /** The hits with the given value, once the analytics thread has sent them. */
  private List<Map<String, String>> hits(String key, String value, int count) throws Exception {
    List<Map<String, String>> found = new ArrayList<Map<String, String>>();
    // Polls up to 1000 times with 10 ms sleeps, about ten seconds, and returns what it found even
    // if fewer than count; a count of 0 takes one snapshot without waiting.
    for (int i = 0; i < 1000; i++) {
      found.clear();
      // The list is read while holding the tracker's monitor so it is not walked during an add
      // made under the same lock.
      synchronized (tracker) {
        for (Map<String, String> hit : tracker.hits) {
          if (value.equals(hit.get(key))) {
            found.add(hit);
          }
        }
      }
      if (found.size() >= count) {
        break;
      }
      Thread.sleep(10);
    }
    return found;
  }

  @Test
  public void screenAndEventHitsCarryTheirNames() throws Exception {
    Activity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    Analytics.trackActivity(activity);
    Analytics.trackEvent("gallery", "open", "camera", 1L);

    // The screen name is the activity's simple class name after a slash, here /ScreenActivity.
    Map<String, String> screen = hits("&cd", "/ScreenActivity", 1).get(0);
    assertEquals("screenview", screen.get("&t"));
    Map<String, String> event = hits("&ea", "open", 1).get(0);
    assertEquals("event", event.get("&t"));
    assertEquals("gallery", event.get("&ec"));
    assertEquals("camera", event.get("&el"));
    assertEquals("1", event.get("&ev"));
  }

  @Test
  public void installReferrerBecomesOneMarketInstallEvent() throws Exception {
    Intent install = new Intent("com.android.vending.INSTALL_REFERRER");
    // The campaign value should become the event action and the term, with + decoded to a space,
    // the label.
    install.putExtra("referrer", "utm_source=ads&utm_campaign=spring&utm_term=pirate+photo");
    new ReferrerReceiver().onReceive(RuntimeEnvironment.getApplication(), install);
    // A dimension stored without a comma must not stop the analytics thread.
    RuntimeEnvironment.getApplication().getSharedPreferences(
        RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
        .edit().putString("ana_cust1", "novalue").commit();

    Analytics.start(RuntimeEnvironment.getApplication());
    // Once the tracker has started, its referrer check is due ten seconds later.
    Analytics.trackEvent("before", "start", "", 0L);
    // Waiting for this hit ensures the tracker is running before the clock moves 11 seconds, past
    // the ten-second delay.
    hits("&ec", "before", 1);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
    Map<String, String> event = hits("&ec", "market_install", 1).get(0);
    assertEquals("spring", event.get("&ea"));
    assertEquals("pirate photo", event.get("&el"));
    // The dimension value stored without a comma still arrives as custom dimension 1.
    assertEquals("novalue", event.get("&cd1"));

    // A second start of the tracker does not send it again.
    startFresh();
    Analytics.start(RuntimeEnvironment.getApplication());
    Analytics.trackEvent("after", "restart", "", 0L);
    hits("&ec", "after", 1);
    ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
    Analytics.trackEvent("later", "restart", "", 0L);
    hits("&ec", "later", 1);
    // The referrer check was due before the later event, so it would have been sent by now.
    assertTrue(hits("&ec", "market_install", 0).isEmpty());
  }
}
