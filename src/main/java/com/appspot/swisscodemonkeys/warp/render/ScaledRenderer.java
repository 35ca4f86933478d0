/*
 * Draws a bitmap whose placement is tied to the first control point. prepare builds one fixed
 * matrix from invMatrixM's inverse, the scale and offsets, and the first control points of both
 * the default and the current layout. draw appends that matrix to the screen matrix and then uses
 * BitmapRenderer's drawing with the result.
 */
package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.helpers.DefaultSettings;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

/**
 * Renders a bitmap scaled and offset relative to the default control points.
 */
public final class ScaledRenderer extends BitmapRenderer {
    private final float scale;
    private final float offsetX;
    private final float offsetY;

    private final Matrix transform;
    private final Matrix scratch;

    /**
     * Constructor.
     *
     * @param image the bitmap resource.
     * @param offsetX the x offset.
     * @param offsetY the y offset.
     * @param scale the scale factor.
     */
    public ScaledRenderer(int image, float offsetX, float offsetY, float scale) {
        super(image);
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        transform = new Matrix();
        scratch = new Matrix();
    }

    @Override
    public final void prepare(Bitmap bitmapM, Bitmap bitmapF, WarpLayout mImageSettings, Matrix invMatrixM, WarpLayer warpLayer, Context context) {
        super.prepare(bitmapM, bitmapF, mImageSettings, invMatrixM, warpLayer, context);

        final WarpLayout defaults = new WarpLayout(DefaultSettings.DEFAULTS);

        // The chain is invMatrixM's inverse, then scale, then translate, then invMatrixM, so the
        // scaling and placing happen between the two mappings.
        invMatrixM.invert(transform);
        transform.postScale(scale, scale);

        // Scales the bitmap point (offsetX, offsetY) and moves it onto the default first control
        // point; e.g. scale 2, offset (10, 5) and control point (100, 80) give a translation of
        // (80, 70).
        final float toParentX = defaults.controlPoints[0] - offsetX * scale;
        final float toParentY = defaults.controlPoints[1] - offsetY * scale;
        transform.postTranslate(toParentX, toParentY);
        transform.postConcat(invMatrixM);

        final float[] pt = {
                defaults.controlPoints[0],
                defaults.controlPoints[1]
        };
        invMatrixM.mapPoints(pt);

        // Adds the distance from the mapped default control point to the current settings' first
        // control point.
        final float tempTransX = mImageSettings.controlPoints[0] - pt[0];
        final float tempTransY = mImageSettings.controlPoints[1] - pt[1];
        transform.postTranslate(tempTransX, tempTransY);
    }

    @Override
    public final void draw(Canvas canvas, float globalAlpha, Matrix invMatrixM, Matrix mScreenMatrix, Bitmap bitmapF, int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        // scratch is reused on every draw, so mScreenMatrix itself is left unchanged.
        scratch.set(mScreenMatrix);
        scratch.postConcat(transform);
        super.draw(canvas, globalAlpha, invMatrixM, scratch, bitmapF, displacementMap, bitmapM, layer);
    }
}
