/*
 * Item click handler for a HorizontalListView. It keeps the HorizontalImageListView and
 * SelectionListener passed to its constructor in package-visible final fields.
 */
package com.appspot.swisscodemonkeys.effects;

import android.view.View;

import common.HorizontalListView;
import common.OnItemClickListener;

final class HorizontalItemHandler implements OnItemClickListener {
   final HorizontalImageListView view;

   final SelectionListener listener;

   HorizontalItemHandler(HorizontalImageListView view, SelectionListener listener) {
      this.view = view;
      this.listener = listener;
   }

   @Override
   public final void onItemClick(HorizontalListView list, View item, int position, long id) {
   }
}
