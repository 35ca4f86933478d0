package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.appspot.swisscodemonkeys.warp.BaseApplication;
import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

/**
 * Renders a bitmap resource. Serves as the base for the other bitmap
 * renderers.
 */
public class BitmapRenderer implements Renderer {
    private static final String tag = BitmapRenderer.class.getSimpleName();

    protected final int resId;  // Bitmap resource.
    protected final Paint paint;

    protected Polygon shape;    // Shape of the item.
    protected Bitmap bitmap;

    private DrawParams params = new DrawParams();

    /**
     * Constructor. The shape is taken from the bitmap bounds unless a
     * subclass sets it.
     *
     * @param name the bitmap resource.
     */
    public BitmapRenderer(int name) {
        this(name, (byte) 0);
    }

    private BitmapRenderer(int name, byte unused) {
        resId = name;
        shape = null;

        paint = new Paint();
        paint.setFilterBitmap(true);
    }

    /**
     * Computes the shape lazily from the resource bounds when no constructor or prepare has set
     * one.
     */
    @Override
    public final Polygon getShape() {
        if (shape == null) {
            final RectF bounds = getBounds();
            shape = new Polygon(bounds);
        }

        return shape;
    }

    /**
     * Decodes the resource again on every call and replaces the previous bitmap.
     */
    @Override
    public void prepare(Bitmap bitmapM, Bitmap bitmapF, WarpLayout mImageSettings, Matrix invMatrixM, WarpLayer warpLayer, Context context) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;
        // Turning off density scaling keeps the bitmap in raw resource pixels, so bitmap-sized
        // shapes and offsets match.
        options.inScaled = false; // don't adapt to screen density
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);

        // Sets a shape from the decoded size only when none exists, so a subclass shape always
        // wins.
        if (shape == null) {
            shape = new Polygon(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    @Override
    public void draw(Canvas canvas, float globalAlpha, Matrix invMatrixM, Matrix mScreenMatrix, Bitmap bitmapF, int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        final DrawParams params = computeParams(canvas, globalAlpha, invMatrixM, mScreenMatrix, bitmapF, displacementMap, bitmapM, layer);
        render(params);
    }

    protected final void render(DrawParams params) {
        params.canvas.drawBitmap(bitmap, params.matrix, params.paint);
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the same shared DrawParams and Paint on each call, so every call overwrites the
     * previous result.
     */
    protected DrawParams computeParams(Canvas canvas, float globalAlpha, Matrix invMatrixM, Matrix mScreenMatrix, Bitmap bitmapF, int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        // Interpolate between the stroke's start and end alpha.
        paint.setAlpha(Math.round(layer.minAlpha * (1.0f - globalAlpha)
                + layer.maxAlpha * globalAlpha));

        params.paint = paint;
        params.canvas = canvas;
        // Stores the caller's matrix itself, not a copy, so a subclass that changes params.matrix
        // also changes the caller's matrix.
        params.matrix = mScreenMatrix;

        return params;
    }

    /**
     * Decodes only the resource's size.
     */
    protected final RectF getBounds() {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Unscaled as in prepare, so the size matches the bitmap that prepare decodes.
        options.inScaled = false;
        BitmapFactory.decodeResource(BaseApplication.getInstance().getResources(), resId, options);
        return new RectF(0.0f, 0.0f, options.outWidth, options.outHeight);
    }
}
