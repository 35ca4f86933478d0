package com.appspot.swisscodemonkeys.warp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import appbrain.internal.c;
import appbrain.internal.ev;
import appbrain.internal.FinishActivityRunnable;

import common.Checks;
import common.RatePrompt;
import common.SCMActivity;

import com.appspot.swisscodemonkeys.image.ImagePicker;
import com.appspot.swisscodemonkeys.resources.IdRes;
import com.appspot.swisscodemonkeys.resources.LayoutRes;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;
import com.appspot.swisscodemonkeys.warp.helpers.IntentResultCallback;
import com.appspot.swisscodemonkeys.warp.helpers.PhotoResultDispatcher;
import com.appspot.swisscodemonkeys.warp.helpers.ThumbnailAdapter;
import com.zalnonex.ads.InterstitialData;
import com.zalnonex.ads.InterstitialManager;
import com.zalnonex.ads.InterstitialPlacement;

import java.util.List;

import ads.Analytics;

/**
 * Base gallery screen; subclasses supply the presenter, which onCreate creates before setupViews
 * and the intent handling use it.
 */
public abstract class AbstractGalleryActivity extends SCMActivity implements
    ItemsListener {

  private static final String TAG = AbstractGalleryActivity.class.getSimpleName();

  /**
   * The list view with the thumbnails.
   */
  protected ListView listView;

  /**
   * The item adapter that provides the thumbnails.
   */
  protected ThumbnailAdapter adapter;

  /**
   * Dispatches loaded images to the registered listeners.
   */
  protected PhotoResultDispatcher resultHandler;

  /**
   * Handles the gallery events.
   */
  GalleryCallback presenter;

  private InterstitialData interstitialAd;

  /**
   * Replaces the adapter contents in full rather than appending, so a reload never duplicates
   * entries.
   */
  @Override
  public final void onItemsLoaded(List<BitmapRequest> items) {
    adapter.items.clear();
    adapter.items.addAll(items);
    adapter.notifyDataSetChanged();
  }

  protected abstract GalleryCallback createPresenter();

  /**
   * Find the views and attach event handlers.
   */
  protected void setupViews() {
    setLayout();

    listView = (ListView) findViewById(IdRes.galleryList);
    listView.setOnItemClickListener(new GalleryItemClickListener(this));
    listView.setOnItemLongClickListener(new GalleryLongClickListener(this));

    adapter = new ThumbnailAdapter(getLayoutInflater());
    listView.setAdapter(adapter);

    // The dispatcher must exist before onActivityResult or the intent loading in onCreate can
    // deliver images.
    resultHandler = new PhotoResultDispatcher(this);
    resultHandler.listeners.add(new GalleryResultListener(this));

    primaryButton = findViewById(IdRes.primaryButton);
    primaryButton.setOnClickListener(new OpenGalleryListener(this));

    secondaryButton = findViewById(IdRes.secondaryButton);
    secondaryButton.setOnClickListener(new OpenCameraListener(this));

    tertiaryButton = findViewById(IdRes.tertiaryButton);
    tertiaryButton.setOnClickListener(new OpenFacebookListener(this));
  }

  public View primaryButton;
  public View secondaryButton;
  public View tertiaryButton;

  /**
   * Set the content view.
   */
  protected void setLayout() {
    setContentView(LayoutRes.gallery);
  }

  /**
   * Pass all results that were not cancelled to the result dispatcher.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled pick or camera results are dropped, so listeners never see an empty result.
    if (resultCode != RESULT_CANCELED) {
      resultHandler.onActivityResult(this, requestCode, resultCode, data);
    }
  }

  /**
   * Handle a Back press, possibly showing a rate dialog or an ad first.
   */
  @Override
  public void onBackPressed() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    // With no exit interstitial available, a rate prompt is the only thing that can delay
    // finishing.
    if (!InterstitialManager.hasCreator(this, InterstitialPlacement.EXIT)) {
      // Without an exit interstitial, possibly show a rate dialog.
      com.appbrain.g.b();
      if (!c.a().b(this) && RatePrompt.tryShow(this, prefs)) {
        return;
      }
    } else if (RatePrompt.isDue(prefs)) {
      // Try to show a rate dialog first.
      if (RatePrompt.tryShow(this, prefs)) {
        return;
      }
    } else {
      // Try to show an ad.
      FinishActivityRunnable callback = new FinishActivityRunnable(this);
      if (interstitialAd != null) {
        // The ad was created for the EXIT placement in onCreate; any other placement is a broken
        // state.
        Checks.checkState(interstitialAd.placement == InterstitialPlacement.EXIT, null);
        // Disables reload because the activity finishes right after this ad.
        interstitialAd.autoReload = false;
      }
      if (InterstitialManager.show(this, interstitialAd, callback)) {
        return;
      }
    }
    // Reached whenever no dialog or ad was shown, so Back always exits in that case.
    finish();
  }

  /**
   * Initialize the activity.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ev.a(this);
    Analytics.trackActivity(this);
    presenter = createPresenter();
    // Created before setupViews so it is ready by the time Back is pressed.
    interstitialAd = InterstitialManager.createInterstitial(this, InterstitialPlacement.EXIT);
    setupViews();

    // If the presenter does not consume the launch intent, an image passed with it is loaded
    // instead.
    if (!presenter.handleIntent(getIntent())) {
      ImagePicker.loadFromIntent(resultHandler.activity, getIntent(),
          new IntentResultCallback(resultHandler));
    }
  }

  /**
   * Refresh data that might have changed from an onResume call.
   */
  @Override
  protected void onResume() {
    super.onResume();
    presenter.onRetry();
  }
}
