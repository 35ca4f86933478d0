/*
 * A lazily created singleton that holds a Bitmap and a Paint in package-visible fields.
 * getInstance builds the instance on its first call and returns that same object afterwards.
 * Construction also fetches the BitmapPool instance.
 */
package com.appspot.swisscodemonkeys.effects.app;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.appspot.swisscodemonkeys.image.BitmapPool;

public class EffectPaintState {
   private static EffectPaintState instance;

   Bitmap bitmap;

   Paint paint;

   private final BitmapPool imageCache = BitmapPool.getInstance();

   private EffectPaintState() {

   }

   public static EffectPaintState getInstance() {
      if (instance == null) {
         instance = new EffectPaintState();
      }
      return instance;
   }

}
