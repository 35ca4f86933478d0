/*
 * Keeps media rows in memory, per collection path, each with a cache file holding its bytes; one
 * id counter is shared by all collections, so ids are unique across them.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's media store provider (authority "media"), which a JVM host does not
 * have. It keeps the rows it is given, per collection path, with a file for each row's bytes, and
 * serves both back: insert, query, update, delete, and reading and writing a row's bytes. The
 * start command and the tests register it.
 */
public class MediaProvider extends ContentProvider {
  private final Map<String, Map<Long, ContentValues>> rows =
      new LinkedHashMap<String, Map<Long, ContentValues>>();
  private long nextId = 1;

  @Override
  public boolean onCreate() {
    return true;
  }

  private static String collection(Uri uri) {
    List<String> segments = new ArrayList<String>(uri.getPathSegments());
    if (!segments.isEmpty() && isId(segments.get(segments.size() - 1))) {
      segments.remove(segments.size() - 1);
    }
    return String.join("/", segments);
  }

  private static boolean isId(String segment) {
    return segment.matches("\\d+");
  }

  private synchronized Map<Long, ContentValues> table(Uri uri) {
    Map<Long, ContentValues> table = rows.get(collection(uri));
    if (table == null) {
      table = new LinkedHashMap<Long, ContentValues>();
      rows.put(collection(uri), table);
    }
    return table;
  }

  /** The rows a Uri names: one row for an item Uri, all rows for a collection. */
  private synchronized List<Long> ids(Uri uri) {
    String last = uri.getLastPathSegment();
    List<Long> ids = new ArrayList<Long>();
    if (last != null && isId(last)) {
      if (table(uri).containsKey(Long.parseLong(last))) {
        ids.add(Long.parseLong(last));
      }
    } else {
      ids.addAll(table(uri).keySet());
    }
    return ids;
  }

  private File file(long id) {
    return new File(getContext().getCacheDir(), "media-" + id);
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    long id = nextId++;
    ContentValues row = new ContentValues(values == null ? new ContentValues() : values);
    row.put("_id", id);
    table(uri).put(id, row);
    return ContentUris.withAppendedId(uri, id);
  }

  /**
   * Unlike the device's media provider, which filters and sorts in SQL, this stub ignores
   * selection, selectionArgs and sortOrder here and in update and delete, so a collection Uri
   * reaches every row in it.
   */
  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    List<Long> ids = ids(uri);
    String[] columns = projection;
    if (columns == null) {
      columns = ids.isEmpty() ? new String[] {"_id"}
          : table(uri).get(ids.get(0)).keySet().toArray(new String[0]);
    }
    MatrixCursor cursor = new MatrixCursor(columns);
    for (long id : ids) {
      ContentValues row = table(uri).get(id);
      Object[] values = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        values[i] = row.get(columns[i]);
      }
      cursor.addRow(values);
    }
    return cursor;
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    List<Long> ids = ids(uri);
    for (long id : ids) {
      table(uri).get(id).putAll(values);
    }
    return ids.size();
  }

  @Override
  public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
    List<Long> ids = ids(uri);
    for (long id : ids) {
      table(uri).remove(id);
      file(id).delete();
    }
    return ids.size();
  }

  @Override
  public String getType(Uri uri) {
    List<Long> ids = ids(uri);
    return ids.size() == 1 ? table(uri).get(ids.get(0)).getAsString("mime_type") : null;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    List<Long> ids = ids(uri);
    if (ids.size() != 1 || !isId(uri.getLastPathSegment())) {
      throw new FileNotFoundException(uri.toString());
    }
    File file = file(ids.get(0));
    if (mode.contains("w")) {
      try {
        file.createNewFile();
      } catch (IOException e) {
        throw new FileNotFoundException(e.getMessage());
      }
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
  }
}
