package com.appspot.swisscodemonkeys.facebook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * OnItemClickListener for PhotoGridAdapter which will open up an
 * {@link android.app.Activity} for the SELECT_PHOTO action restricted to
 * the package of our app, passing the URL of the selected photo.
 */
final class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoList list;

	/**
	 * @param photoList PhotoList to use as the context to launch the Intent
	 */
	PhotoItemClickListener(PhotoList photoList) {
		list = photoList;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		PhotoItem item = (PhotoItem)list.photoAdapter.getItem(position);
		String packageName = list.getPackageName();

		// setPackage limits resolution to this app's own components.
		Intent intent = new Intent("com.appspot.swisscodemonkeys.SELECT_PHOTO");
		intent.setPackage(packageName);
		intent.putExtra("url", item.imageUrl);

		list.startActivity(intent);
	}
}
