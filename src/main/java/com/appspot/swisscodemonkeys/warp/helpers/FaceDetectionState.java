/*
 * Holds the reusable work bitmap and the detector sized for it. The face data starts as the
 * protobuf default and keeps the latest detection result.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;

/**
 * State for the face detection task.
 */
public final class FaceDetectionState {
  public Bitmap bitmap;
  public FaceDetector detector;
  public ProtoFaceParams faceData = ProtoFaceParams.getDefaultInstance();
}
