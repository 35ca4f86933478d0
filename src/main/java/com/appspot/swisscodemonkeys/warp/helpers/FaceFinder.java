/*
 * Finds faces in a bitmap and turns the detected face into estimated eye, mouth and chin
 * positions. The caller passes a FaceDetectionState, and the work bitmap and detector are reused
 * across calls while the image size stays the same. Each face found overwrites state.faceData, so
 * the last face in the detector's list wins. If no face is found, the state keeps its previous
 * face data.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.FaceDetector;

import com.appspot.swisscodemonkeys.image.BitmapPool;
import com.appspot.swisscodemonkeys.warp.proto.ParamsProtoBuilder;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;

/**
 * Class responsible for finding faces on a portrait bitmap.
 */
public class FaceFinder {
  @SuppressWarnings("unused")
  private static final String TAG = FaceFinder.class.getSimpleName();
  private final Paint paint;
  private FaceDetector.Face[] faces;

  public FaceFinder() {
    // The array length caps detection at four faces and also sizes the detector.
    faces = new FaceDetector.Face[4];
    paint = new Paint();
    paint.setColor(Color.WHITE);
    paint.setTextSize(9);
    paint.setStrokeWidth(4);
  }

  /**
   * Builds face parameters for portrait images using {@link FaceDetector}.
   */
  public final void detectFaces(FaceDetectionState state, Bitmap bmp) {
    Bitmap b = state.bitmap;
    // A FaceDetector works only for the dimensions it was built with, so a new bitmap and detector
    // are made whenever the size changes.
    if (b == null || b.getWidth() != bmp.getWidth()
        || b.getHeight() != bmp.getHeight()) {
      try {
        // Android's FaceDetector requires RGB_565 bitmaps, so the input is copied into a bitmap of
        // that format.
        b = Bitmap.createBitmap(
            bmp.getWidth(), bmp.getHeight(), Bitmap.Config.RGB_565);
        state.bitmap = b;
      } catch (OutOfMemoryError e) {
        final int[] f = new int[bmp.getWidth() * bmp.getHeight()];
        b = Bitmap.createBitmap(
            bmp.getWidth(), bmp.getHeight(), Bitmap.Config.RGB_565);
        state.bitmap = b;
      }
      state.detector = new FaceDetector(
          bmp.getWidth(), bmp.getHeight(), faces.length);
    }
    final Canvas c = BitmapPool.getInstance().getCanvas(b);
    c.drawBitmap(bmp, 0, 0, paint);

    final int n = state.detector.findFaces(b, faces);

    final ParamsProtoBuilder builder = ProtoFaceParams.newBuilder();
    builder.setEyeDistance(5);
    // The builder is shared across faces, so a low-confidence face keeps the eye and mouth fields
    // set by an earlier face.
    for (int i = 0; i < n; i++) {
      FaceDetector.Face f = faces[i];
      PointF p = new PointF();
      f.getMidPoint(p);
      if (f.confidence() >= 0.3f) {
        float d = f.eyesDistance();
        builder.setChinX((int) p.x);
        // Example: midpoint (100, 200) and eye distance 40 give the chin at y 274, the eyes at x
        // 80 and 120, and the mouth at y 244.
        builder.setChinY((int) (p.y + 1.85f * d));
        builder.setLeftEyeX((int) (p.x - d / 2));
        builder.setLeftEyeY((int) p.y);
        builder.setRightEyeX((int) (p.x + d / 2));
        builder.setRightEyeY((int) p.y);
        builder.setMouthX((int) p.x);
        builder.setMouthY((int) (d * 1.1f + p.y));
        builder.setEyeDistance(f.eyesDistance());
        builder.setMidPointX((int) p.x);
        builder.setMidPointY((int) p.y);
      } else {
        builder.setEyeDistance(f.eyesDistance());
        builder.setMidPointX((int) p.x);
        builder.setMidPointY((int) p.y);
      }
      builder.setImageWidth(b.getWidth());
      builder.setImageHeight(b.getHeight());
      final ProtoFaceParams data = builder.build();
      state.faceData = data;
    }
  }
}
