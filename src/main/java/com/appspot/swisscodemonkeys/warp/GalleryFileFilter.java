/*
 * Accepts names that start with original or result and end in .jpeg, plus the exact name
 * params.dat; original_1.jpeg passes while original_1.jpg does not.
 */
package com.appspot.swisscodemonkeys.warp;

import java.io.File;
import java.io.FilenameFilter;

final class GalleryFileFilter implements FilenameFilter {
  final BaseApplication application;

  GalleryFileFilter(BaseApplication application) {
    this.application = application;
  }

  @Override
  public final boolean accept(File dir, String filename) {
    return (filename.startsWith("original") && 
            filename.endsWith(".jpeg")) ||
        (filename.startsWith("result") && 
            filename.endsWith(".jpeg")) ||
        filename.equals("params.dat");
  }
}
