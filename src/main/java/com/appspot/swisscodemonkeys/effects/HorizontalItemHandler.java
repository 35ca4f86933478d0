package com.appspot.swisscodemonkeys.effects;

import common.bl;

/**
 * Both references are final and are set once, at construction.
 */
final class HorizontalItemHandler implements bl {
   final HorizontalImageListView view;

   final SelectionListener listener;

   HorizontalItemHandler(HorizontalImageListView view, SelectionListener listener) {
      this.view = view;
      this.listener = listener;
   }
}
