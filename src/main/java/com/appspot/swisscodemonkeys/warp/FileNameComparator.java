package com.appspot.swisscodemonkeys.warp;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name in descending order.
 */
final class FileNameComparator implements Comparator {
  final GalleryEntryList entryList;

  FileNameComparator(GalleryEntryList entryList) {
    this.entryList = entryList;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    File f1 = (File) o1;
    File f2 = (File) o2;
                
    //sort in reverse
    return -f1.getName().compareTo(f2.getName());
  }
}
