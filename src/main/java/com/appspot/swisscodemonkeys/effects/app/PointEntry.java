package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Paint;

/**
 * One painted segment: from start to end, with its paint.
 */
final class PointEntry {
   final float[] start = new float[2];
   final float[] end = new float[2];
   /**
    * Each entry keeps its own paint, so segments keep their own width and colour.
    */
   Paint paint;
}
