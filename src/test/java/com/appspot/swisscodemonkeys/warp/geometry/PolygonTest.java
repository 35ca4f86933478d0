/*
 * Tests Polygon's overlap and containment checks, using a 10 x 10 square against three shapes: a
 * rotated, shifted copy; a rectangle inside it; and a copy moved clear away. The shapes are built
 * either from a RectF or from another polygon mapped through a Matrix.
 */
package com.appspot.swisscodemonkeys.warp.geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PolygonTest {
  private final Polygon square = new Polygon(new RectF(0, 0, 10, 10));

  @Test
  public void crossingShapesOverlapButDoNotContainEachOther() {
    Matrix turn = new Matrix();
    // Rotating 45 degrees about the centre turns the square into a diamond reaching about 7.07
    // from (5, 5), so x spans -2.07 to 12.07. After the shift of 6 it spans 3.93 to 18.07,
    // crossing the square's right edge at x 10.
    turn.setRotate(45, 5, 5);
    turn.postTranslate(6, 0);
    Polygon diamond = new Polygon(square, turn);
    assertTrue(square.overlaps(diamond));
    assertTrue(diamond.overlaps(square));
    assertFalse(square.containsPolygon(diamond));
    assertFalse(diamond.containsPolygon(square));
  }

  @Test
  public void aShapeInsideAnotherOverlapsAndIsContained() {
    Polygon inner = new Polygon(new RectF(2, 3, 8, 7));
    assertTrue(square.overlaps(inner));
    assertTrue(square.containsPolygon(inner));
    assertFalse(inner.containsPolygon(square));
    // A point on the square's edge counts as contained.
    assertTrue(square.contains(new float[] {10, 5}));
  }

  @Test
  public void shapesApartNeitherOverlapNorContain() {
    Matrix away = new Matrix();
    // The copy then spans 11 to 21 on both axes, one unit clear, not even touching at a corner.
    away.setTranslate(11, 11);
    Polygon apart = new Polygon(square, away);
    assertFalse(square.overlaps(apart));
    assertFalse(apart.overlaps(square));
    assertFalse(square.containsPolygon(apart));
    assertFalse(square.contains(new float[] {12, 5}));
  }
}
