package com.appspot.swisscodemonkeys.warp.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.appspot.swisscodemonkeys.warp.helpers.VectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon specified by its vertices.
 */
public final class Polygon {
  public final List<float[]> vertices;

  public Polygon() {
    this.vertices = new ArrayList<float[]>();
  }

  /**
   * Constructor to create a polygon from a rectangle.
   */
  public Polygon(RectF inner) {
    this.vertices = new ArrayList<float[]>(4);
    this.vertices.add(new float[] { inner.left, inner.top });
    this.vertices.add(new float[] { inner.right, inner.top });
    this.vertices.add(new float[] { inner.right, inner.bottom });
    this.vertices.add(new float[] { inner.left, inner.bottom });
  }

  /**
   * Constructor to create a polygon from the given list of vertices.
   */
  public Polygon(List<float[]> vertices) {
    // The list is kept as given, not copied, so later changes to it alter this polygon.
    this.vertices = vertices;
  }

  /**
   * Constructor to create a new polygon from a given polygon transformed by a given matrix.
   */
  public Polygon(Polygon inner, Matrix transform) {
    this.vertices = new ArrayList<float[]>(inner.vertices.size());
    for (float[] vertex : inner.vertices) {
      // Each vertex is copied before mapping, so the source polygon is left unchanged. A null
      // transform yields a plain copy.
      float[] transformed = {vertex[0], vertex[1]};
      if (transform != null) {
        transform.mapPoints(transformed);
      }
      this.vertices.add(transformed);
    }
  }

  /**
   * Check if this polygon and the given polygon overlap.
   */
  public boolean overlaps (Polygon other) {
    // Separating-axis test, using the edge normals of both polygons. This gives correct results
    // only for convex polygons.
    return !separatedOnAxes (this, other) && !separatedOnAxes (other, this);
  }

  /**
   * Check if this polygon contains a given point
   */
  public boolean contains (float[] point) {
    // Same-side test, valid only for convex polygons. Points on an edge count as inside because
    // zero cross products are ignored.
    int n = vertices.size ();

    int sign = 0;

    for (int i = 0; i < n; i++) {
      // Test if the point is on the same side of each edge of the poylgon.
      float[] a = vertices.get (i);
      float[] b = vertices.get ((i+1) % n);

      float[] e = new float[] {
        b[0] - a[0], b[1] - a[1], 0.0f
      };
      float[] p = new float[] {
        point[0] - a[0], point[1] - a[1], 0.0f
      };

      float[] r = new float[3];
      VectorUtils.cross (r, e, p);

      // Only the z component matters, since both vectors lie in the plane.
      int newSign = (r[2] == 0.0f ? 0 : (r[2] > 0.0f ? 1 : -1));

      if (newSign != 0) {
        if (sign != 0 && newSign != sign) {
          return false;
        }
        sign = newSign;
      }
    }

    // An empty polygon contains every point, because the loop never runs.
    return true;
  }

  /**
   * Format a given point as "[x, y]".
   */
  private static String formatPoint (float[] point) {
    return "[" + point[0] + ", " + point[1] + "]";
  }

  public boolean containsPolygon (Polygon poly) {
    for (float[] point : poly.vertices)
      if (!contains (point))
        return false;
    return true;
  }

  @Override
  public String toString () {
    StringBuilder builder = new StringBuilder ();
    // Throws when the polygon has no vertices.
    builder.append (formatPoint (vertices.get (0)));
    for (int i = 1; i < vertices.size (); i++)
      builder.append (", " + formatPoint (vertices.get (i)));
    return builder.toString ();
  }

  /**
   * Test if the given polygons are separated when projected on an axis normal to one of the
   * edges of "axisPoly".
   */
  private boolean separatedOnAxes (Polygon axisPoly, Polygon nextPoly) {
    int n = axisPoly.vertices.size ();

    for (int i = 0; i < n; i++) {
      float[] v1 = axisPoly.vertices.get (i);
      float[] v2 = axisPoly.vertices.get ((i+1) % n);
      float[] edge = new float[] {
        v2[0]-v1[0], v2[1]-v1[1]
      };
      // The perpendicular of the edge (dx, dy) is (dy, -dx). It need not be normalized, because
      // only the order of the intervals is compared.
      float[] axis = new float[] {
        edge[1], -edge[0]
      };

      float[] projectAxisPoly = projectOnto (axis, axisPoly);
      float[] projectNextPoly = projectOnto (axis, nextPoly);

      // Intervals that only touch, with max equal to min, count as overlapping.
      boolean overlapInterval = (projectAxisPoly[0] < projectNextPoly[0] ? (projectAxisPoly[1] >= projectNextPoly[0])
          : (projectNextPoly[1] >= projectAxisPoly[0]));

      if (!overlapInterval)
        return true;
    }
    return false;
  }

  /**
   * A utility method to project the specified polygon onto the specified axis.
   * 
   * @return the interval corresponding to the projection of polygon onto axis
   */
  private static float[] projectOnto (float[] axis, Polygon polygon) {

    float dp;
    // With no vertices the interval stays [MAX_VALUE, -MAX_VALUE], which is empty.
    float min = Float.MAX_VALUE;
    float max = -Float.MAX_VALUE;

    // loop over all the vertices,
    // projecting and picking the projection that is the most extreme
    for (float[] v : polygon.vertices) {
      dp = VectorUtils.dot(axis, v); // dot product as projection
      if (dp < min)
        min = dp;
      if (dp > max)
        max = dp;
    }

    return new float[] {min, max};
  }
}
