/*
 * Answers Graph paths from the local picture folder: albums sorted by folder name, photos by file
 * name, and paging cursors that are list indexes.
 */
package com.facebook;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's Graph request. It answers from the folder of pictures that
 * {@link FacebookSdk} names: "/me/albums" lists the subfolders, "/{album}/photos" the images of
 * one, and "/me/photos" the images of all, each photo as a file: URL. Photo lists come a page at
 * a time ("limit", default 25), with "paging.next" and "paging.cursors.after" while more remain.
 * An unknown path or album answers with an error.
 */
public final class GraphRequest {
  private static final FileFilter IMAGES = new FileFilter() {
    @Override
    public boolean accept(File file) {
      String name = file.getName().toLowerCase();
      return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg")
          || name.endsWith(".png"));
    }
  };

  private final String graphPath;
  private final Callback callback;
  private Bundle parameters = new Bundle();
  private String version;

  public interface Callback {
    void onCompleted(GraphResponse response);
  }

  private GraphRequest(String graphPath, Callback callback) {
    this.graphPath = graphPath;
    this.callback = callback;
  }

  /**
   * The token argument is ignored, unlike in the SDK, which sends it: answer() checks the current
   * access token instead.
   */
  public static GraphRequest newGraphPathRequest(AccessToken token, String graphPath,
      Callback callback) {
    return new GraphRequest(graphPath, callback);
  }

  public void setParameters(Bundle parameters) {
    this.parameters = parameters;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  /** Answers on the caller's thread. */
  public GraphResponse executeAndWait() {
    GraphResponse response = answer();
    if (callback != null) {
      callback.onCompleted(response);
    }
    return response;
  }

  /** Answers later, on the main thread. */
  public void executeAsync() {
    // Unlike the SDK, which runs the request off the main thread, this stub reads the folder on
    // the main thread as well as calling back there.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        executeAndWait();
      }
    });
  }

  private GraphResponse answer() {
    File root = FacebookSdk.graphFolder();
    try {
      if (AccessToken.getCurrentAccessToken() == null) {
        return error("An active access token must be used to query information.");
      }
      if (graphPath.equals("/me/albums")) {
        return new GraphResponse(albums(root).toString(), null);
      }
      if (graphPath.equals("/me/photos")) {
        List<File> all = new ArrayList<File>();
        for (File album : albumFolders(root)) {
          all.addAll(photos(album));
        }
        return new GraphResponse(page(all).toString(), null);
      }
      String[] parts = graphPath.split("/");
      File album = new File(root, parts.length == 3 ? parts[1] : "");
      if (parts.length == 3 && parts[2].equals("photos") && !parts[1].startsWith(".")
          && album.isDirectory()) {
        return new GraphResponse(page(photos(album)).toString(), null);
      }
      return error("Unknown path components: " + graphPath);
    } catch (JSONException e) {
      return error(e.getMessage());
    }
  }

  private static GraphResponse error(String message) {
    return new GraphResponse(null, new FacebookRequestError(message));
  }

  private static List<File> albumFolders(File root) {
    File[] folders = root.listFiles(new FileFilter() {
      @Override
      public boolean accept(File file) {
        return file.isDirectory();
      }
    });
    List<File> result = new ArrayList<File>(folders == null ? new ArrayList<File>()
        : Arrays.asList(folders));
    java.util.Collections.sort(result);
    return result;
  }

  private static List<File> photos(File album) {
    File[] files = album.listFiles(IMAGES);
    List<File> result = new ArrayList<File>(files == null ? new ArrayList<File>()
        : Arrays.asList(files));
    java.util.Collections.sort(result);
    return result;
  }

  private static String url(File file) {
    return Uri.fromFile(file).toString();
  }

  private static JSONObject albums(File root) throws JSONException {
    JSONArray data = new JSONArray();
    for (File album : albumFolders(root)) {
      List<File> photos = photos(album);
      JSONObject item = new JSONObject();
      item.put("id", album.getName());
      item.put("name", album.getName());
      item.put("count", photos.size());
      item.put("type", "normal");
      if (!photos.isEmpty()) {
        JSONObject cover = new JSONObject();
        cover.put("id", photos.get(0).getName());
        cover.put("picture", url(photos.get(0)));
        item.put("cover_photo", cover);
      }
      data.put(item);
    }
    return new JSONObject().put("data", data);
  }

  private JSONObject page(List<File> photos) throws JSONException {
    int limit = Integer.parseInt(parameters.getString("limit", "25"));
    int start = Integer.parseInt(parameters.getString("after", "0"));
    int end = Math.min(photos.size(), start + limit);
    JSONArray data = new JSONArray();
    for (int i = start; i < end; i++) {
      File photo = photos.get(i);
      JSONObject image = new JSONObject().put("source", url(photo));
      data.put(new JSONObject().put("id", photo.getName()).put("picture", url(photo))
          .put("images", new JSONArray().put(image)));
    }
    JSONObject result = new JSONObject().put("data", data);
    if (end < photos.size()) {
      // Here "next" is a bare path and query, unlike the SDK's full request URL.
      result.put("paging", new JSONObject()
          .put("cursors", new JSONObject().put("after", Integer.toString(end)))
          .put("next", graphPath + "?after=" + end));
    }
    return result;
  }
}
