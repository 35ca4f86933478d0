/*
 * A fixed buffer of up to 16 line segments, each holding a start point, an end point and a Paint,
 * with every entry preallocated once in the constructor. add fills the next entry in place and
 * silently ignores segments once the buffer is full. drain copies the filled entries into a second
 * preallocated list, resets the count and returns that copy. All methods are synchronized on the
 * buffer.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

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

   public final synchronized List<PointEntry> drain() {
      for (int i = 0; i < count; i++) {
         PointEntry copy = snapshot.get(i);
         PointEntry entry = points.get(i);

         copy.start[0] = entry.start[0];
         copy.start[1] = entry.start[1];
         copy.end[0] = entry.end[0];
         copy.end[1] = entry.end[1];

         copy.paint = entry.paint;
      }

      int drained = count;

      count = 0;

      // The returned subList is backed by snapshot, whose entries the next drain overwrites, so
      // callers must finish with it before draining again.
      return snapshot.subList(0, drained);
   }

   public final synchronized void add(float ax, float ay, float bx, float by,
                                      Paint paint) {
      if (count < capacity) {
         PointEntry entry = points.get(count);
         entry.start[0] = ax;
         entry.start[1] = ay;
         entry.end[0] = bx;
         entry.end[1] = by;
         entry.paint = paint;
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

      // Returns the entry's own start array rather than a copy, so a later add at index 0 changes
      // it.
      return points.get(0).start;
   }

   public final synchronized boolean isFull() {
      return count >= capacity;
   }

   public final synchronized void clear() {
      count = 0;
   }
}
