/*
 * Item click listener for an AdapterView. It stores the VerticalImageListView and
 * SelectionListener given to its constructor in package-visible final fields.
 */
package com.appspot.swisscodemonkeys.effects;

import android.view.View;
import android.widget.AdapterView;

final class ListItemClickHandler implements AdapterView.OnItemClickListener {
   final VerticalImageListView view;

   final SelectionListener listener;

   ListItemClickHandler(VerticalImageListView view, SelectionListener listener) {
      this.view = view;
      this.listener = listener;
   }

   @Override
   public final void onItemClick(
      AdapterView<?> parent, View called, int position, long id) {
   }
}
