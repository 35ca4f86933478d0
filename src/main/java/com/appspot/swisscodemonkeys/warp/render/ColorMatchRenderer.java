package com.appspot.swisscodemonkeys.warp.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;

import com.appspot.swisscodemonkeys.warp.geometry.Polygon;
import com.appspot.swisscodemonkeys.warp.helpers.WarpLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a bitmap, adjusting its color to the background image at specific
 * points.
 */
public class ColorMatchRenderer implements Renderer {
    private static final String tag = ColorMatchRenderer.class.getSimpleName();

    private final ColorMatrix colorMatrix;
    /**
     * Points are given in the inner bitmap's pixel coordinates; each needs at least two entries,
     * and each must lie inside that bitmap or getPixel throws.
     */
    private final List<int[]> points;

    private final BitmapRenderer inner;
    private List<Integer> sourceColors;
    private final float[] point;

    /**
     * Constructor.
     *
     * @param inner the inner renderer.
     * @param points points to sample.
     */
    public ColorMatchRenderer(BitmapRenderer inner, List<int[]> points) {
        point = new float[2];
        this.inner = inner;
        this.colorMatrix = new ColorMatrix();
        this.points = points;
    }

    @Override
    public final Polygon getShape() {
        return inner.getShape();
    }

    /**
     * Samples source colours once, after the inner bitmap is decoded; draw must not run before
     * prepare, because sourceColors is still null until then.
     */
    @Override
    public final void prepare(Bitmap bitmapM, Bitmap bitmapF, WarpLayout mImageSettings, Matrix invMatrixM, WarpLayer warpLayer, Context context) {
        inner.prepare(bitmapM, bitmapF, mImageSettings, invMatrixM, warpLayer, context);

        final Bitmap bitmap = inner.getBitmap();
        final List<Integer> colors = new ArrayList<Integer>(
                this.points.size());
        for (final int[] point : this.points) {
            colors.add(bitmap.getPixel(point[0], point[1]));
        }

        sourceColors = colors;
    }

    /**
     * Adds the red, green and blue components of a color to an array.
     *
     * @param target the target array.
     * @param color the color.
     */
    private static void accumulate(float[] target, int color) {
        target[0] += Color.red(color);
        target[1] += Color.green(color);
        target[2] += Color.blue(color);
    }

    /**
     * Sums the source and target colors at every index where a target color
     * exists, then divides both sums by the number of such indices.
     *
     * @param sourceColors list of source colors.
     * @param targetColors list of target colors, null where not sampled.
     * @param targetAccumulator accumulator for the target colors.
     * @param sourceAccumulator accumulator for the source colors.
     * @return true if at least one sample was present, false otherwise.
     */
    private static boolean averageInto(List<Integer> sourceColors,
            List<Integer> targetColors,
            float[] targetAccumulator,
            float[] sourceAccumulator) {
        final int size = targetColors.size();
        int numSamples = 0;

        for (int i = 0; i < size; i++) {
            final Integer targetColor = targetColors.get(i);
            if (targetColor != null) {
                final Integer sourceColor = sourceColors.get(i);

                accumulate(targetAccumulator, targetColor);
                accumulate(sourceAccumulator, sourceColor);

                numSamples++;
            }
        }

        if (numSamples != 0) {
            for (int i = 0; i < 3; i++) {
                targetAccumulator[i] /= numSamples;
                sourceAccumulator[i] /= numSamples;
            }

            return true;
        }

        return false;
    }

    /**
     * Each draw scales every colour channel so that the average source colour at the sample points
     * matches the background colour under those points.
     */
    @Override
    public final void draw(Canvas canvas, float globalAlpha, Matrix invMatrixM, Matrix mScreenMatrix, Bitmap bitmapF, int[] displacementMap, Bitmap bitmapM, WarpLayer layer) {
        // Uses the inner renderer's params, so subclass matrix changes such as centring or offset
        // also apply to where the samples are taken.
        final DrawParams params = inner.computeParams(canvas, globalAlpha,
                invMatrixM, mScreenMatrix, bitmapF, displacementMap, bitmapM, layer);
        final Matrix screenMatrix = params.matrix;

        final List<Integer> targetColors = new ArrayList<Integer>(this.points.size());

        for (final int[] point : points) {
            this.point[0] = point[0];
            this.point[1] = point[1];
            // Reuses one scratch array for each point, so a single instance must not draw on two
            // threads at once.
            screenMatrix.mapPoints(this.point);

            final int x = Math.round(this.point[0]);
            final int y = Math.round(this.point[1]);
            // Points that land outside the background are recorded as null so that their index
            // still lines up with sourceColors.
            if ((x < 0) || (x >= bitmapF.getWidth())
                    || (y < 0) || (y >= bitmapF.getHeight())) {
                // Skip.
                targetColors.add(null);
            } else {
                targetColors.add(bitmapF.getPixel(x, y));
            }
        }

        final float[] targetAccumulator = new float[3];
        final float[] sourceAccumulator = new float[3];
        final boolean changed = averageInto(sourceColors, targetColors, targetAccumulator, sourceAccumulator);

        // When every point falls outside, the matrix stays at identity and the bitmap is drawn
        // without any colour change.
        colorMatrix.reset();
        if (changed) {
            // A source channel that averages 0 can't be scaled to the target and keeps scale 1.
            final float redScale = sourceAccumulator[0] == 0 ? 1 : targetAccumulator[0] / sourceAccumulator[0];
            final float greenScale = sourceAccumulator[1] == 0 ? 1 : targetAccumulator[1] / sourceAccumulator[1];
            final float blueScale = sourceAccumulator[2] == 0 ? 1 : targetAccumulator[2] / sourceAccumulator[2];

            colorMatrix.setScale(redScale, greenScale, blueScale, 1.0f);
        }

        // The filter is set on the inner renderer's shared Paint and stays there, so it also
        // applies to later draws made with that Paint.
        params.paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        inner.render(params);
    }
}
