package com.appspot.swisscodemonkeys.facebook;

/**
 * Represents a single album in the Facebook album list.
 */
final class AlbumItem {
	/**
	 * Plain data holder filled from the album list response.
	 */
	protected String title;
	protected int photoCount;
	protected String id;
	protected String coverUrl;
}
