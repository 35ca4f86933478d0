/*
 * Scans the gallery directory for saved warp entries and turns each complete one into a
 * ThumbnailLoader request. getItems runs loadEntries and then the onItemsLoaded hook. loadEntries
 * drops tmp_ and invalid_ names, sorts the rest by name in descending order, and parses files as
 * WarpProto. Empty files and entries with no images get an invalid_ prefix so later scans skip
 * them; names without the warp_ prefix and files that fail to parse are skipped and left in place.
 * remove deletes an entry's file, its thumbnail and full-size content URIs and its params file,
 * and ignores a failure at any step.
 */
package com.appspot.swisscodemonkeys.warp;

import android.content.Context;

import common.Logger;

import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.BitmapRequest;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists files in the gallery directory.
 */
public class GalleryEntryList implements ThumbnailSource {
  private static final String TAG = GalleryEntryList.class.getSimpleName();
  
  public final Context context;
  public final BackgroundLoader loader;
  public final StorageLayout storage;

  public GalleryEntryList(Context context, BackgroundLoader loader) {
    this.storage = BaseApplication.getConfig();
    this.context = context;
    this.loader = loader;
  }
  
  /**
   * Returns null for names without the warp_ prefix or when parsing throws. Every exception is
   * swallowed, and a failure to close the stream is ignored.
   */
  private static WarpProto readEntry(File file) {
    WarpProto entry = null;
    if (file.getName().startsWith("warp_")) {
      FileInputStream input = null;
      
      try {
        input = new FileInputStream(file);
        entry = WarpProto.parseFrom(input);
      } catch (Exception e) {
      } finally {
        if (input != null) {
          try {
            input.close();
          } catch (IOException ioe) {
          }
        }
      }
    }
    
    return entry;
  }
  
  private void loadEntries(List<BitmapRequest> result) {
    File path = new File(storage.galleryDir);
    // listFiles returns null when the path is not a readable directory; the null check below then
    // yields no entries.
    File files[] = path.listFiles(new ValidFileFilter(this));
    int invalid = 0;
    
    if (files != null) {
      Arrays.sort(files, new FileNameComparator(this));
      for (File file : files) {
        // Zero-length files are counted and renamed, and a single summary is logged after the
        // loop.
        if (file.length() == 0) {
          invalid++;
        } else {
          WarpProto entry = readEntry(file);
          // Files that are not warp_ entries or do not parse are skipped here, so they are neither
          // listed nor renamed.
          if (entry == null) {
            continue;
          }
          
          // An entry needs an original or original thumbnail and a warped image or warped
          // thumbnail. An original plus a warped thumbnail passes; an original and its thumbnail
          // with no warped image is logged and renamed.
          boolean valid = (entry.hasOriginal() || entry.hasOriginalThumb()) &&
              (entry.hasWarped() || entry.hasWarpedThumb());
          if (!valid) {
            String message = "Invalid gallery entry: " +
                entry.hasOriginal() + ", " +
                entry.hasOriginalThumb() + ", " +
                entry.hasWarped() + ", " +
                entry.hasWarpedThumb();
            Logger.log(new IllegalStateException(message), null);
          }

          if (valid) {
            result.add(new ThumbnailLoader(entry, file.getAbsolutePath(), 
                storage, context, loader));
            continue;
          }
        }
        
        // empty and invalid entries are renamed so the filter skips them
        String name = file.getName();
        // The new name stays in the same folder, for example warp_5 becomes invalid_warp_5, which
        // ValidFileFilter then rejects; the result of renameTo is not checked.
        File dstFile = new File(file.getParentFile().getAbsolutePath(), 
            "invalid_" + name);
        file.renameTo(dstFile);
      }
            
      // The count covers only empty files; entries rejected for missing images were already logged
      // one by one.
      if (invalid > 0) {
        IllegalStateException e = new IllegalStateException("Found invalid files in gallery folder");
        Logger.log(e, null);
      }
    }
  }
  

  @Override
  public final List<BitmapRequest> getItems() {
    List<BitmapRequest> result = new ArrayList<BitmapRequest>();
    loadEntries(result);
    onItemsLoaded(result);
    return result;
  }

  @Override
  public final void remove(BitmapRequest param) {
    // getItems only creates ThumbnailLoader requests, so the cast holds for items that came from
    // this list.
    ThumbnailLoader image = (ThumbnailLoader)param;
    
    // key is the absolute file path given when getItems built the request.
    new File(image.key).delete();

    try {
      if (image.getThumbUri() != null) {
        image.context.getContentResolver().delete(image.getThumbUri(), null, null);
      }      
    } catch (Throwable t) { }
    

    try {
      if (image.getFullUri() != null) {
        image.context.getContentResolver().delete(image.getFullUri(), null, null);
      }      
    } catch (Throwable t) { }
    
    // An empty params name means there is no params file; otherwise the name is resolved inside
    // galleryDir.
    if (image.source.getParamsFileName().length() > 0) {
      try {
        new File(image.config.galleryDir + "/" + image.source.getParamsFileName()).delete();
      } catch (Throwable t) { }
    }    
  }

  /**
   * Called after items have been loaded.
   * 
   * @param items loaded items
   */
  public void onItemsLoaded(List<BitmapRequest> items) { }

}
