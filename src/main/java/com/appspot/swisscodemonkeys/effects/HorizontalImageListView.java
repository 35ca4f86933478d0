package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.util.AttributeSet;

import common.HorizontalListView;

/**
 * A horizontal row of images, such as effect previews.
 */
public class HorizontalImageListView extends HorizontalListView {
   /**
    * Only constructors; the one with AttributeSet is the one layout inflation calls.
    */
   public HorizontalImageListView(Context context) {
      super(context);
   }

   public HorizontalImageListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
