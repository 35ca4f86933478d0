/*
 * Contract for a draggable point in MoveMarkerView: it reports and moves its position, tests
 * touches, draws itself through the view's matrix, and tracks selection and visibility.
 */
package com.appspot.swisscodemonkeys.warp.helpers;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract interface Marker {
    public abstract void attach(MoveMarkerView view);

    public abstract void draw(Canvas canvas, Matrix matrix, float[] position, float mappedRadius, boolean isActive);

    public abstract float[] getPosition();

    public abstract void setSelected(boolean isSelected);

    public abstract boolean hitTest(float[] touch, float[] position, float[] touchOffset);

    public abstract boolean isVisible();

    void moveTo(float x, float y);
}
