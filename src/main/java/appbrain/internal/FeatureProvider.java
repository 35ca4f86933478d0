/*
 * An ad provider registered as "SCMFeat" that serves the promoted-apps bar. It keeps the bar's
 * look in static fields that FeatureLayoutBuilder reads. createAd refuses new ads until the
 * configured frequency cap has passed since the last view was built.
 */
package appbrain.internal;

import android.content.Context;
import android.os.SystemClock;

import com.appspot.swisscodemonkeys.pirate.R;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdContent;
import ads.AdProvider;

public final class FeatureProvider extends AdProvider {
  static FallbackViewProvider viewProvider;
  static int backgroundResId = -1;
  static int textColor = -1;

  /**
   * Volatile so that a stamp written in getView is visible to createAd on another thread.
   */
  static volatile long lastShownMillis;
  private int freqCapSeconds;

  protected FeatureProvider(Context context) {
    super(context);
  }

  public static void registerFeature() {
    // Repeated calls keep the factory already registered.
    if (!providers.containsKey("SCMFeat")) {
      providers.put("SCMFeat", new FeatureProviderFactory());
    }
  }

  /**
   * Sets the provider of the view shown next to the promoted apps, and
   * switches to the bar background and white text.
   */
  public static void setViewProvider(FallbackViewProvider viewProvider) {
    backgroundResId = R.drawable.bar;
    textColor = -1;
    FeatureProvider.viewProvider = viewProvider;
  }

  @Override
  public void parseConfig(JSONObject config) throws JSONException {
    super.parseConfig(config);
    try {
      // A missing key yields "180". A non-numeric value throws and is caught below, which also
      // gives 180.
      this.freqCapSeconds =
          Integer.parseInt(config.optString("freqcap", Integer.toString(180)));
    } catch (Exception e) {
      this.freqCapSeconds = 180;
    }
  }

  @Override
  public AdContent createAd(final Context context, Runnable onClickCallback) {
    // For example, with a cap of 180 and a last show at 1,000,000 ms, a call at 1,100,000 ms
    // compares against 920,000 and returns null.
    if (lastShownMillis > SystemClock.elapsedRealtime() - freqCapSeconds * 1000L) {
      return null;
    }
    return new FeatureLayoutBuilder(this, context, onClickCallback);
  }
}
