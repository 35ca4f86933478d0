package com.appspot.swisscodemonkeys.warp.render;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Structure holding common rendering parameters.
 */
public final class DrawParams {
    /**
     * Instances come only from inside this package; BitmapRenderer reuses one instance for every
     * draw.
     */
    public Paint paint;     // Paint object to use while drawing.
    public Canvas canvas;   // Canvas to draw to.
    public Matrix matrix;   // Matrix to apply.

    protected DrawParams() {
    }
}
