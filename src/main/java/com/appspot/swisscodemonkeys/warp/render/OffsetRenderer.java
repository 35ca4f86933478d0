package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

/**
 * Renders a bitmap with a fixed scale and offset.
 */
public class OffsetRenderer extends BitmapRenderer {
    private static final String tag = OffsetRenderer.class.getSimpleName();

    private final Matrix baseMatrix;

    private final Matrix tempMatrix;
    private final Matrix inverseMatrix;

    /**
     * Constructor.
     *
     * @param image resource to use.
     * @param scale scale of the rendered image.
     * @param offsetX offset along the x-axis.
     * @param offsetY offset along the y-axis.
     */
    public OffsetRenderer(int image, float scale, float offsetX, float offsetY) {
        this(image, null, scale, offsetX, offsetY);
    }

    /**
     * Constructor.
     *
     * @param image resource to use.
     * @param bounds base shape, or null to use the bitmap bounds.
     * @param scale scale of the rendered image.
     * @param offsetX offset along the x-axis.
     * @param offsetY offset along the y-axis.
     */
    public OffsetRenderer(int image, Polygon bounds,
            float scale, float offsetX, float offsetY) {
        super(image);
        // Scale is applied before the offset, so a scale of 2 with an offset of 10 maps x=5 to 20.
        this.baseMatrix = new MatrixTransform(scale, 0, offsetX, offsetY).getMatrix();

        this.tempMatrix = new Matrix();
        this.inverseMatrix = new Matrix();

        if (bounds == null) {
            final RectF rect = this.getBounds();
            bounds = new Polygon(rect);
        }

        // The shape is the base shape after the offset transform, so it covers the drawn position.
        this.shape = new Polygon(bounds, this.baseMatrix);
    }

    @Override
    public final void prepare(Bitmap bitmapM, Bitmap bitmapF, WarpLayout mImageSettings, Matrix invMatrixM, WarpLayer warpLayer, Context context) {
        super.prepare(bitmapM, bitmapF, mImageSettings, invMatrixM, warpLayer, context);

        // Works out the inverse of invMatrixM, then the base matrix, then invMatrixM, so the
        // offset is applied in the space before invMatrixM.
        invMatrixM.invert(this.inverseMatrix);
        this.inverseMatrix.postConcat(this.baseMatrix);
        this.inverseMatrix.postConcat(invMatrixM);
    }

    @Override
    protected final DrawParams computeParams(Canvas canvas,
            float globalAlpha, Matrix invMatrixM, Matrix mScreenMatrix,
            Bitmap bitmapF, int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        final DrawParams params = super.computeParams(canvas, globalAlpha, invMatrixM, mScreenMatrix, bitmapF, displacementMap, bitmapM, layer);

        // Copies into a matrix this renderer owns, so the caller's screen matrix is left
        // unchanged, unlike in CenteredRenderer.
        this.tempMatrix.set(params.matrix);
        this.tempMatrix.postConcat(this.inverseMatrix);
        params.matrix = this.tempMatrix;

        return params;
    }
}
