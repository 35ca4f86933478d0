/*
 * Presenter for the crop screen; it works on the shared session that BaseApplication holds.
 * onResume finishes the activity when the session has no bitmap. Otherwise it computes the face
 * layout once, derives a default crop around the face, shows it through the view and commits the
 * output. onConfirm checks and clamps the user's rectangle, crops the bitmap, moves the layout's
 * points to match, and hands over to the controller. A crop that is too small is reported in a
 * toast and leaves the screen open.
 */
package com.appspot.swisscodemonkeys.warp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.resources.StringRes;
import com.appspot.swisscodemonkeys.warp.helpers.CropRect;
import com.appspot.swisscodemonkeys.warp.helpers.DefaultSettings;
import com.appspot.swisscodemonkeys.warp.helpers.FaceDetectionState;
import com.appspot.swisscodemonkeys.warp.helpers.FaceFinder;
import com.appspot.swisscodemonkeys.warp.helpers.Marker;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;

import java.util.List;

/**
 * Displays a crop view and lets the user choose the area to be edited.
 */
public class CropPresenter implements ProgressCallback {

  private static final String TAG = CropPresenter.class.getSimpleName();
  private final Activity activity;
  protected final EditorTool session;
  private final StorageLayout config;
  private final WarpListener controller;
  private final FaceFinder faceFinder;
  private final WarpCallbacks view;

  /**
   * Set up the crop view presenter.
   */
  public CropPresenter(final Activity activity, final WarpCallbacks view,
      WarpListener controller) {
    BaseApplication app = (BaseApplication) activity
        .getApplication();

    this.activity = activity;
    this.view = view;
    this.session = app.getSession();
    this.config = BaseApplication.getConfig();
    this.controller = controller;
    faceFinder = new FaceFinder();
  }

  /**
   * Runs face detection on the session output. A zero face height means no face was found, and the
   * default layout is then stretched to the bitmap. For example, an 800x600 bitmap with 400x300
   * defaults gives scale factors of 2 and 2.
   */
  private WarpLayout calculateInitialCrop() {
    final Bitmap bitmap = session.getOutput().getBitmap();
    final FaceDetectionState result = new FaceDetectionState();
    try {
      faceFinder.detectFaces(result, bitmap);
    } catch (Exception e) {
      // Errors are ignored; an empty result falls back to the defaults.
    }

    WarpLayout layout;
    if (result.faceData.height == 0) {
      float scaleX = ((float) bitmap.getWidth()) / DefaultSettings.DEFAULTS.width;
      float scaleY = ((float) bitmap.getHeight()) / DefaultSettings.DEFAULTS.height;
      layout = new WarpLayout(DefaultSettings.DEFAULTS);
      layout.scale(scaleX, scaleY);
    } else {
      layout = new WarpLayout(result.faceData);
    }

    return layout;
  }

  /**
   * Show the image with an initial crop area.
   */
  @Override
  public final void onResume() {
    if (!session.hasBitmap()) {
      activity.finish();
    } else {
      Bitmap b = session.getBitmap();
      // The layout is computed only while the session has none, so a layout already stored in the
      // session is reused instead of being detected again.
      if (session.getSettings() == null) {
        WarpLayout layout = calculateInitialCrop();
        session.setSettings(layout);
      }

      List<Marker> thumbs = session.getOutput().getThumbnails();
      // Default crop area = limited to 3 times the face height and
      // 4 times the face width, or the entire bitmap if the face
      // points are inconsistent.
      final WarpLayout layout = session.getSettings();
      final float right, bottom, left, top;
      // Image y grows downward, so a consistent face has its eyes above the nose and the nose
      // above the mouth. Any other order falls back to the whole bitmap.
      if ((layout.eyesCenter[1] > layout.nose[1]) || // eyes beneath nose...
          (layout.eyesCenter[1] > layout.mouth[1]) || // or under mouth
          (layout.nose[1] > layout.mouth[1])) {
        top = 0;
        left = 0;
        right = layout.width;
        bottom = layout.height;
      } else {
        // Example: eyes center (200,150), left eye x 170 and nose y 180 give w=120 and h=90. The
        // crop is then top 60, bottom 240, left 80, right 320, each clamped to the layout's
        // bounds.
        final float w = 4 * (layout.eyesCenter[0] - layout.leftEye[0]);
        final float h = 3 * (layout.nose[1] - layout.eyesCenter[1]);
        top = Math.max(0, layout.eyesCenter[1] - h);
        bottom = Math.min(layout.height, layout.eyesCenter[1] + h);
        left = Math.max(0, layout.eyesCenter[0] - w);
        right = Math.min(layout.width, layout.eyesCenter[0] + w);
      }
      CropRect crop = new CropRect(Math.round(left), Math.round(top),
          Math.round(right), Math.round(bottom));
      view.enableCrop();
      view.showImage(b, thumbs, crop);

      session.getOutput().commit();
    }
  }

  @Override
  public final void onConfirm() {
    session.getOutput().prepare();

    // Crop the image; on failure show the reason to the user.
    try {
      CropRect crop = view.getCropRect();
      // The raw rectangle is checked here, and the check is repeated after clamping because
      // clamping can shrink it. For example, left -30 and right 40 is 70 wide and passes this
      // check, but clamping left to 0 leaves 40 and fails the second check.
      if ((crop.width() < 50) || (crop.height() < 50)) {
        throw new CropException(
            activity.getString(StringRes.cropTooSmall));
      }

      Bitmap bitmap = session.getBitmap();

      // Make sure we're not out of bounds.
      final int left = Math.max(0, Math.min(Math
          .round(crop.left), bitmap.getWidth()));
      final int top = Math.max(0, Math.min(Math.round(crop.top),
          bitmap.getHeight()));
      final int right = Math.max(0, Math.min(Math
          .round(crop.right), bitmap.getWidth()));
      final int bottom = Math.max(0, Math.min(Math
          .round(crop.bottom), bitmap.getHeight()));
      crop.left = left;
      crop.top = top;
      crop.right = right;
      crop.bottom = bottom;

      boolean large = (crop.width() >= 50)
          && (crop.height() >= 50);
      if (!large) {
        throw new CropException(
            activity.getString(StringRes.cropTooSmall));
      } else if ((crop.left != 0)
          || (crop.right != bitmap.getWidth())
          || (crop.top != 0)
          || (crop.bottom != bitmap.getHeight())) {
        // The bitmap is only replaced when the rectangle differs from the full image; a full-image
        // crop leaves both the bitmap and the layout untouched.
        bitmap = Bitmap.createBitmap(bitmap, crop.left,
            crop.top, crop.width(), crop.height());
        session.setBitmap(bitmap);
        WarpLayout layout = session.getSettings();
        // Move all points into the coordinates of the cropped bitmap.
        for (float[] pt : layout.points) {
          // Points are shifted into the cropped bitmap's coordinates. A point at (300,200) with
          // crop left 80 and top 60 becomes (220,140).
          pt[0] -= crop.left;
          pt[1] -= crop.top;
        }
        layout.width = crop.right - crop.left;
        layout.height = crop.bottom - crop.top;
      }

    } catch (CropException e) {
      // The screen stays, so the user can make the crop larger.
      Toast.makeText(activity, e.getMessage(),
          Toast.LENGTH_LONG)
          .show();
      return;
    }

    // Reached only when no CropException was thrown, whether or not any cropping happened.
    controller.openEffectAndFinish();
  }

  @Override
  public final void onCancel() {
    session.getOutput().commit();
  }
}
