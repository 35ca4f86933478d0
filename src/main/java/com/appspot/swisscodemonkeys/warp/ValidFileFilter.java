/*
 * Rejects names starting with tmp_ or invalid_, the prefix GalleryEntryList gives broken entries,
 * and accepts every other name.
 */
package com.appspot.swisscodemonkeys.warp;

import java.io.File;
import java.io.FilenameFilter;

final class ValidFileFilter implements FilenameFilter {
  final GalleryEntryList entryList;

  ValidFileFilter(GalleryEntryList entryList) {
    this.entryList = entryList;
  }

  @Override
  public final boolean accept(File dir, String filename) {
    return !filename.startsWith("tmp_") && !filename.startsWith("invalid_");
  }
}
