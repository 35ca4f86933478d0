package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

/**
 * Renderer for drawing an item.
 */
public interface Renderer {
    /**
     * Returns the shape of the item to render.
     *
     * @return the shape.
     */
    Polygon getShape();

    /**
     * Prepares the renderer for drawing.
     *
     * @param bitmapM a bitmap.
     * @param bitmapF a bitmap.
     * @param mImageSettings the image settings.
     * @param invMatrixM a transformation matrix.
     * @param warpLayer the stroke to prepare the renderer for.
     * @param context a context for reading resources.
     */
    void prepare(Bitmap bitmapM, Bitmap bitmapF, WarpLayout mImageSettings,
            Matrix invMatrixM, WarpLayer warpLayer, Context context);

    /**
     * Draws the item.
     *
     * @param canvas the canvas.
     * @param globalAlpha 0 for starting alpha, 1 for ending alpha,
     *            anything in-between for interpolation.
     * @param invMatrixM a transformation matrix.
     * @param mScreenMatrix matrix to draw the item's bitmap with.
     * @param bitmapF a bitmap.
     * @param displacementMap an int array.
     * @param bitmapM a bitmap.
     * @param layer the current active stroke.
     */
    void draw(Canvas canvas, float globalAlpha, Matrix invMatrixM,
            Matrix mScreenMatrix, Bitmap bitmapF, int[] displacementMap,
            Bitmap bitmapM, WarpLayer layer);
}
