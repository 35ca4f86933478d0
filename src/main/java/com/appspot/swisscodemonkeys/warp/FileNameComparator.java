package com.appspot.swisscodemonkeys.warp;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name in descending order.
 */
final class FileNameComparator implements Comparator<File> {
  final GalleryEntryList entryList;

  FileNameComparator(GalleryEntryList entryList) {
    this.entryList = entryList;
  }

  @Override
  public final int compare(File f1, File f2) {
    //sort in reverse
    return -f1.getName().compareTo(f2.getName());
  }
}
