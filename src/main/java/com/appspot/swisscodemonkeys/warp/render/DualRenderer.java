/*
 * Pairs a ScaledRenderer and an OffsetRenderer so one item draws two bitmaps. Each prepare and
 * draw call goes to both renderers with the same arguments, while the shape comes only from the
 * offset renderer.
 */
package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

/**
 * Combines a scaled renderer and an offset renderer. The shape is taken from
 * the offset renderer.
 */
public final class DualRenderer implements Renderer {
    private final ScaledRenderer primary;
    private final OffsetRenderer secondary;

    /**
     * Constructor.
     *
     * @param primary the primary renderer.
     * @param secondary the secondary renderer.
     */
    public DualRenderer(ScaledRenderer primary, OffsetRenderer secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Polygon getShape() {
        return secondary.getShape();
    }

    @Override
    public final void prepare(Bitmap bitmapM, Bitmap bitmapF, WarpLayout mImageSettings, Matrix invMatrixM, WarpLayer warpLayer, Context context) {
        // Each renderer decodes its own bitmap and builds its own matrix here, so prepare must run
        // before draw, which uses those bitmaps and matrices.
        secondary.prepare(bitmapM, bitmapF, mImageSettings, invMatrixM, warpLayer, context);
        primary.prepare(bitmapM, bitmapF, mImageSettings, invMatrixM, warpLayer, context);
    }

    @Override
    public final void draw(Canvas canvas, float globalAlpha, Matrix invMatrixM, Matrix mScreenMatrix, Bitmap bitmapF, int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        // The primary bitmap is drawn first, so the secondary one is painted over it where they
        // overlap.
        primary.draw(canvas, globalAlpha, invMatrixM, mScreenMatrix, bitmapF, displacementMap, bitmapM, layer);
        secondary.draw(canvas, globalAlpha, invMatrixM, mScreenMatrix, bitmapF, displacementMap, bitmapM, layer);
    }
}
