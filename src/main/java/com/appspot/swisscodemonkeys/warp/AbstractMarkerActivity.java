/*
 * Base activity for the marker and crop screen. onCreate creates the presenter first and then the
 * views, so the presenter exists before any view callback. onResume lets the presenter push the
 * image through enableCrop and showImage. The confirm listener and getCropRect read the crop view
 * back, so the confirm button stays disabled until an image has been shown.
 */
package com.appspot.swisscodemonkeys.warp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import appbrain.internal.ev;

import common.SCMActivity;

import com.appspot.swisscodemonkeys.resources.IdRes;
import com.appspot.swisscodemonkeys.resources.LayoutRes;
import com.appspot.swisscodemonkeys.warp.helpers.CropRect;
import com.appspot.swisscodemonkeys.warp.helpers.CroppableMoveMarkerView;
import com.appspot.swisscodemonkeys.warp.helpers.Marker;

import java.util.List;

import ads.Analytics;

public abstract class AbstractMarkerActivity extends SCMActivity implements
    WarpCallbacks {

  private static final String TAG = AbstractMarkerActivity.class.getSimpleName();
  ProgressCallback presenter;

  /**
   * The crop frame for setting the crop area.
   */
  protected CroppableMoveMarkerView cropView;

  /**
   * The confirm button.
   */
  public TextView confirmButton;

  @Override
  public final void showImage(final Bitmap bitmap,
      final List<Marker> thumbs, final CropRect rect) {
    cropView.setBitmap(bitmap);

    // Old markers are cleared first, because showImage runs again on each resume and would
    // otherwise stack duplicate markers.
    cropView.clearMarkers();
    for (Marker thumb : thumbs) {
      cropView.addMarker(thumb);
    }

    cropView.setCropLeft(rect.left);
    cropView.setCropTop(rect.top);
    cropView.setCropRight(rect.right);
    cropView.setCropBottom(rect.bottom);
    // The button is enabled here because this is the first point at which the crop view holds an
    // image and a crop area to confirm.
    confirmButton.setEnabled(true);
    cropView.refresh();
    // Marker events go to the presenter that onCreate made and that shows this image.
    cropView.setMarkerPresenter(presenter);
  }

  protected abstract ProgressCallback createPresenter();

  protected void setLayout() {
    setContentView(LayoutRes.marker);
  }

  protected void initViews() {
    setLayout();

    confirmButton = (TextView) findViewById(IdRes.confirmButton);
    // Disabled until showImage runs, so no confirm can happen before a bitmap and crop area exist.
    confirmButton.setEnabled(false);
    confirmButton.setOnClickListener(new MarkerClickListener(this));

    cropView = (CroppableMoveMarkerView) findViewById(IdRes.cropView);
    cropView.setBorder(0, 0, 0, 0);
    cropView.setZoomToCrop(true);
    // Uses the same 50 pixel limit that CropPresenter.onConfirm enforces on the confirmed
    // rectangle.
    cropView.setMinCropSize(50);
  }

  @Override
  public final CropRect getCropRect() {
    CropRect rect = new CropRect();
    // Each float edge is rounded to the nearest integer, so 12.5 becomes 13 and 12.4 becomes 12.
    rect.left = Math.round(cropView.cropLeft);
    rect.top = Math.round(cropView.cropTop);
    rect.right = Math.round(cropView.cropRight);
    rect.bottom = Math.round(cropView.cropBottom);
    return rect;
  }

  @Override
  public final void enableCrop() {
    cropView.setCropEnabled(true);
  }

  /**
   * Creates the presenter, sets the content view and adds the event handler
   * to the confirm button.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ev.a(this);
    Analytics.trackActivity(this);
    presenter = createPresenter();
    initViews();
  }

  /**
   * Lets the presenter refresh the view.
   */
  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
  }

}
