package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed pool of 16 segments, allocated once and reused, so adding allocates nothing.
 */
final class PointBuffer {
   private final int capacity = 16;

   private final List<PointEntry> points;

   private final List<PointEntry> snapshot;

   private int count;

   public PointBuffer() {
      points = new ArrayList<PointEntry>(capacity);
      snapshot = new ArrayList<PointEntry>(capacity);

      for (int i = 0; i < capacity; i++) {
         points.add(new PointEntry());
         snapshot.add(new PointEntry());
      }
   }

   /**
    * Copies into a second list so callers can read while add refills points; the returned view is
    * overwritten by the next drain.
    */
   public final synchronized List<PointEntry> drain() {
      for (int i = 0; i < count; i++) {
         PointEntry ss;
         PointEntry ps;
         ss = snapshot.get(i);
         ps = points.get(i);

         float[] sa;
         float[] sb;
         float[] pa;
         float[] pb;
         sa = ss.start;
         sb = ss.end;
         pa = ps.start;
         pb = ps.end;

         sa[0] = pa[0];
         sa[1] = pa[1];
         sb[0] = pb[0];
         sb[1] = pb[1];

         ss.paint = ps.paint;
      }

      int c;
      c = count;

      count = 0;

      return snapshot.subList(0, c);
   }

   public final synchronized void add(float ax, float ay, float bx, float by,
                                      Paint sp) {
      // Segments past capacity are dropped without notice; check isFull first.
      if (count < capacity) {
         PointEntry e;
         float[] a;
         float[] b;
         e = points.get(count);
         a = e.start;
         b = e.end;
         a[0] = ax;
         a[1] = ay;
         b[0] = bx;
         b[1] = by;
         e.paint = sp;
         count++;
      }
   }

   public final synchronized int size() {
      return count;
   }

   public final synchronized boolean isEmpty() {
      return count == 0;
   }

   public final synchronized float[] getFirstPoint() {
      if (count <= 0) {
         return null;
      }

      PointEntry e;
      float[] a;

      e = points.get(0);
      a = e.start;

      // Returns the live array, which is overwritten once a later add reuses slot 0.
      return a;
   }

   public final synchronized boolean isFull() {
      return count >= capacity;
   }

   public final synchronized void clear() {
      count = 0;
   }
}
