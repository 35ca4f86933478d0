/*
 * Checks that interpolating halfway between two MatrixTransforms averages each parameter into the
 * resulting Matrix.
 */
package com.appspot.swisscodemonkeys.warp.render;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Matrix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatrixTransformTest {
  @Test
  public void halfwayLiesBetweenTheTwoTransforms() {
    // Halfway, the first argument goes from 1 to 3, giving 2 on the diagonal, and the last two go
    // from 0 to 10 and 0 to 20, giving translations 5 and 10. The second argument is 0 on both
    // sides and leaves the off-diagonal entries at 0.
    Matrix half = new MatrixTransform(1, 0, 0, 0)
        .interpolate(new MatrixTransform(3, 0, 10, 20), 0.5f);
    float[] values = new float[9];
    half.getValues(values);
    // getValues lists the 3 x 3 matrix row by row, so the translations sit at indexes 2 and 5.
    assertArrayEquals(new float[] {2, 0, 5, 0, 2, 10, 0, 0, 1}, values, 1e-4f);
  }
}
