/*
 * Supplies the app's parts to the shared base application. createConfig builds the PirateOverlays
 * configuration with a typeface chosen by locale. createController gives each calling activity its
 * own PirateNavigator. createSession builds a MultiPointTool fed by an example-items loader that
 * runs on a BackgroundLoader. onCreate finishes the base set-up before adding this app's start-up
 * hooks.
 */
package com.appspot.swisscodemonkeys.pirate;

import android.app.Activity;
import android.graphics.Typeface;

import appbrain.internal.FeatureProvider;

import common.CommonStartup;

import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.WarpListener;
import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.helpers.VectorUtils;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;
import com.appspot.swisscodemonkeys.warp.tool.MultiPointTool;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PirateApplication extends BaseApplication {
  /** Languages for which the bold default typeface is used instead of the custom font. */
  private static final Set<String> boldLanguages =
      new HashSet<String>(Arrays.asList("ru", "ko", "ja"));
  
  @Override
  protected final StorageLayout createConfig() {
    Typeface typefaceOverride;
    // For Russian, Korean or Japanese locales the bundled font asset is skipped and the platform
    // bold default is used instead.
    if (VectorUtils.isLocaleIn(boldLanguages)) {
      typefaceOverride = Typeface.DEFAULT_BOLD;
    } else {
      typefaceOverride = Typeface.createFromAsset(getAssets(), "ChelseaMarket-Regular.ttf");
    }
    
    return new PirateOverlays(
        "make-me-a-pirate",
        getResources().getString(R.string.share_text_warp),
        getResources().getString(R.string.share_text_warp_twitter),
        getResources().getString(R.string.pirate_app_name),
        "http://goo.gl/nWYCz",
        typefaceOverride);
  }

  @Override
  public final WarpListener createController(Activity activity) {
    return new PirateNavigator(activity);
  }

	@Override
	protected final EditorTool createSession() {
		final ExampleMaleItemsLoader loader =
			new ExampleMaleItemsLoader(this, new BackgroundLoader());
		// config is the inherited configuration field, handed to the tool together with the
		// loader.
		return new MultiPointTool(this, loader, config);
	}

  /**
   * The feature bar and the common start-up hook are set up only once, at application start,
   * after the base class has set up its state.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    FeatureProvider.setViewProvider(new MoreAppsButtonStyle(getString(R.string.more_apps)));
    FeatureProvider.registerFeature();
    CommonStartup.getInstance().init(this);
    // The returned instance is not kept here; activities fetch it again through getInstance when
    // they need it.
    SoundEffects.getInstance(this);
  }
}
