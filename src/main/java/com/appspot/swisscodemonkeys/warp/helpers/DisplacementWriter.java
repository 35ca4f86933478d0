package com.appspot.swisscodemonkeys.warp.helpers;

import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Writes a displacement to file and returns the id.
 */
public class DisplacementWriter {

  private static final String TAG = DisplacementWriter.class.getSimpleName();
  private final String folder;

  public DisplacementWriter(String fileDir) {
    this.folder = fileDir;
  }

  /** Writes the values to a displacement file and returns its filename. */
  public final String writeDisplacement(int[] values, long time) throws IOException {
    // The file name depends only on i, so the same i overwrites the earlier file.
    final String id = "displacement_" + time;
    DataOutputStream output = null;
    final String filename = folder + "/" + id;
    try {
      output = new DataOutputStream(
          new GZIPOutputStream(new FileOutputStream(filename)));
      // Layout is the count followed by each value as a big-endian int, all gzip-compressed.
      output.writeInt(values.length);
      for (int v : values) {
        output.writeInt(v);
      }
      output.flush();
    } finally {
      // Errors on close are thrown; closing is what finishes the gzip data.
      if (output != null) {
        output.close();
      }
    }
    return id;
  }

}
