/*
 * Creates draggable markers from the tool's current layout and turns their final positions back
 * into a new layout. getThumbnails has to run before prepare or commit, because it creates the
 * left, right and bottom oval markers and the arc marker or overlay that those methods read.
 * prepare rounds the marker positions into a params builder, works out the midpoint and distance
 * of the left and right points, adds the bitmap size, and stores the result in the tool. commit
 * highlights each point by whether the three points keep their expected arrangement.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.res.StringRes;
import com.appspot.swisscodemonkeys.warp.helpers.ArcMarker;
import com.appspot.swisscodemonkeys.warp.helpers.Marker;
import com.appspot.swisscodemonkeys.warp.helpers.OvalMarker;
import com.appspot.swisscodemonkeys.warp.helpers.VectorUtils;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;
import com.appspot.swisscodemonkeys.warp.helpers.WarpOverlay;
import com.appspot.swisscodemonkeys.warp.proto.ParamsProtoBuilder;
import com.appspot.swisscodemonkeys.warp.proto.PointParams;
import com.appspot.swisscodemonkeys.warp.proto.ProtoFaceParams;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;

import java.util.ArrayList;
import java.util.List;

public final class ControlPointProvider implements ImageSession {
  private final EditorTool tool;
  private final Context context;
  private final boolean useOverlay;
  private final List<Marker> markers = new ArrayList<Marker>();
  private OvalMarker leftPoint;
  private OvalMarker rightPoint;
  private OvalMarker bottomPoint;
  private ArcMarker arcMarker;
  private WarpOverlay overlay;

  public ControlPointProvider(Context context, EditorTool tool) {
    this.context = context;
    this.tool = tool;
    // Fixed at false, so every branch on useOverlay takes the arc-marker path and overlay stays
    // null.
    this.useOverlay = false;
  }

  @Override
  public final List<Marker> getThumbnails() {
    // The same list instance is cleared and refilled, so repeated calls return fresh markers
    // without piling up old ones.
    markers.clear();

    Resources res = context.getResources();
    // Screen density is passed to every marker so that its size follows the display.
    float scale = res.getDisplayMetrics().density;
    WarpLayout settings = tool.getSettings();

    leftPoint = new OvalMarker(
        settings.leftCoords[0], settings.leftCoords[1],
        res.getString(StringRes.leftPointLabel), 35.0f, scale);
    markers.add(leftPoint);
    
    rightPoint = new OvalMarker(
        settings.rightCoords[0], settings.rightCoords[1],
        res.getString(StringRes.rightPointLabel), 35.0f, scale);
    markers.add(rightPoint);

    bottomPoint = new OvalMarker(
        settings.bottomCoords[0], settings.bottomCoords[1],
        res.getString(StringRes.bottomPointLabel), 60.0f, scale);
    markers.add(bottomPoint);

    if (useOverlay) {
      overlay = new WarpOverlay(settings,
          res.getString(StringRes.overlayLabel),
          res.getString(StringRes.overlayHint),
          scale);
      markers.add(overlay);
    } else {
      arcMarker = new ArcMarker(
          settings.arcCoords[0], settings.arcCoords[1],
          res.getString(StringRes.arcPointLabel),
          scale);
      markers.add(arcMarker);
    }
    
    return markers;
  }

  @Override
  public final void prepare() {
    // Each coordinate is rounded with Math.round before it is stored, so the new layout holds
    // whole pixels; for example a left point at (100.4, 199.6) is stored as (100, 200).
    ParamsProtoBuilder protoParams = ProtoFaceParams.newBuilder();
    float[] leftCoords = leftPoint.getPosition();
    protoParams.setLeftX(Math.round(leftCoords[0]));
    protoParams.setLeftY(Math.round(leftCoords[1]));
 
    float[] rightCoords = rightPoint.getPosition();
    protoParams.setRightX(Math.round(rightCoords[0]));
    protoParams.setRightY(Math.round(rightCoords[1]));

    float[] coords = bottomPoint.getPosition();
    protoParams.setBottomX(Math.round(coords[0]));
    protoParams.setBottomY(Math.round(coords[1]));
    
    if (useOverlay) {
      protoParams.setOverlayStart(
          PointParams.newBuilder()
              .setX(overlay.startCoords[0])
              .setY(overlay.startCoords[1]));

      overlay.computeCenter();
      coords = overlay.centerCoords;
      protoParams.setOverlayCenter(
          PointParams.newBuilder()
              .setX(coords[0])
              .setY(coords[1]));

      protoParams.setOverlayEnd(
          PointParams.newBuilder()
              .setX(overlay.endCoords[0])
              .setY(overlay.endCoords[1]));
    } else {
      coords = arcMarker.getPosition();
      protoParams.setArcX(Math.round(coords[0]));
      protoParams.setArcY(Math.round(coords[1]));
    }
    
    // The center is the midpoint of the left and right points; for example left x 101 and right x
    // 300 give 200.5, which Math.round turns into 201.
    protoParams.setCenterX(Math.round((leftCoords[0] + rightCoords[0]) / 2.0f));
    protoParams.setCenterY(Math.round((leftCoords[1] + rightCoords[1]) / 2.0f));
            
    // The distance uses the unrounded float positions, not the rounded values set above.
    protoParams.setDistance(VectorUtils.distance(leftCoords, rightCoords));
        
    // Storing the bitmap size lets the layout be read against the image it was measured on.
    protoParams.setHeight(tool.getBitmap().getHeight());
    protoParams.setWidth(tool.getBitmap().getWidth());
    
    // The new layout replaces the tool's settings, so the next getThumbnails call places markers
    // at these saved positions.
    WarpLayout settings = new WarpLayout(protoParams.build());
    tool.setSettings(settings);
  }
  
  @Override
  public final Bitmap getBitmap() {
    return tool.getBitmap();
  }
  
  @Override
  public final void commit() {
    // A point is valid when the left point lies left of the right point and the point sits above
    // the bottom point (smaller y). For example left (100,200), right (300,200) and bottom
    // (200,400) make all three valid; moving left to x 350 makes left and right invalid while
    // bottom stays valid.
    boolean leftValid = leftPoint.getPosition()[0] < rightPoint.getPosition()[0] &&
        leftPoint.getPosition()[1] < bottomPoint.getPosition()[1];
    boolean rightValid = leftPoint.getPosition()[0] < rightPoint.getPosition()[0] &&
        rightPoint.getPosition()[1] < bottomPoint.getPosition()[1];
    boolean bottomValid = leftPoint.getPosition()[1] < bottomPoint.getPosition()[1] &&
        rightPoint.getPosition()[1] < bottomPoint.getPosition()[1];
            
    if (useOverlay) {
      // The non-short-circuit & still calls contains when the flag is already false; this only
      // runs in overlay mode.
      leftValid = leftValid & overlay.contains(leftPoint.getPosition());
      rightValid = rightValid & overlay.contains(rightPoint.getPosition());
      bottomValid = bottomValid & overlay.contains(bottomPoint.getPosition());
    }
    
    leftPoint.setHighlighted(leftValid);
    bottomPoint.setHighlighted(bottomValid);
    rightPoint.setHighlighted(rightValid);
  }
}
