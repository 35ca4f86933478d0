package com.appspot.swisscodemonkeys.effects;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A vertical list of images, such as effect previews.
 */
public class VerticalImageListView extends ListView {
   public VerticalImageListView(Context context) {
      super(context);
   }

   /**
    * The AttributeSet constructor is the one layout inflation calls.
    */
   public VerticalImageListView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
