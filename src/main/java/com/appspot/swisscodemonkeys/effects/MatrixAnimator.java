/*
 * An InterpolatedAnimator subclass that writes a scale and a translation into a Matrix supplied by
 * the caller. The constructor copies the matrix's starting contents into originalMatrix.
 */
package com.appspot.swisscodemonkeys.effects;

import android.graphics.Matrix;

public class MatrixAnimator extends InterpolatedAnimator {
   protected static final String tag2 = MatrixAnimator.class.getSimpleName();

   public float startScale;

   public float endScale;

   /**
    * Needs at least two elements, with x at index 0 and y at index 1, and the same holds for
    * endPosition.
    */
   public float[] startPosition;

   public float[] endPosition;

   private final Matrix matrix;

   private final Matrix originalMatrix;

   public MatrixAnimator(Matrix matrix) {
      this.matrix = matrix;

      originalMatrix = new Matrix();
      originalMatrix.set(matrix);
   }

   @Override
   protected final void applyValue(float value) {
      matrix.set(originalMatrix);

      // Each step blends linearly, so startScale 1 and endScale 3 at value 0.5 give a scale of 2.
      float scale = startScale + (endScale - startScale) * value;
      float tx = startPosition[0] + (endPosition[0] - startPosition[0]) * value;
      float ty = startPosition[1] + (endPosition[1] - startPosition[1]) * value;

      matrix.setScale(scale, scale);
      matrix.postTranslate(tx, ty);
   }
}
