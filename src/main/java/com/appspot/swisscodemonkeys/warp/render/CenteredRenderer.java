package com.appspot.swisscodemonkeys.warp.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.appspot.swisscodemonkeys.warp.geometry.Polygon;

/**
 * Renders a bitmap centered on the origin of its drawing matrix.
 */
public class CenteredRenderer extends BitmapRenderer {
    private static final String tag = CenteredRenderer.class.getSimpleName();

    /**
     * Constructor.
     *
     * @param image the bitmap resource.
     * @param edges the shape, shifted by half the bitmap size.
     */
    public CenteredRenderer(int image, Polygon edges) {
        // Moves the given shape up and left by half the bitmap size, so it lines up with the
        // centred drawing below.
        super(image);

        final RectF bounds = getBounds();
        final Matrix transform = new Matrix();
        transform.postTranslate(-(bounds.right / 2), -(bounds.bottom / 2));

        shape = new Polygon(edges, transform);
    }

    @Override
    protected final DrawParams computeParams(Canvas canvas, float globalAlpha,
            Matrix invMatrixM, Matrix mScreenMatrix, Bitmap bitmapF,
            int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        final DrawParams params = super.computeParams(canvas, globalAlpha, invMatrixM, mScreenMatrix, bitmapF, displacementMap, bitmapM, layer);
        // This shifts the caller's screen matrix in place, because params.matrix is that same
        // object. The halves use integer division, so an odd width of 5 shifts by 2.
        params.matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
        return params;
    }
}
