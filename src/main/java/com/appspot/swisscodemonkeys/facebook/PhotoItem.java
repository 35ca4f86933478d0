package com.appspot.swisscodemonkeys.facebook;

/**
 * Represents a photo as it gets displayed in the grid.
 */
final class PhotoItem {
	/**
	 * Thumbnail for the grid and full image URL passed on selection.
	 */
	protected String thumbnailUrl;
	protected String imageUrl;
}
