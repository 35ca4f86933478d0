package com.facebook;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's entry point. Facebook's sign-in and Graph servers are not here:
 * the stand-in's graph serves a folder of pictures on this machine, which the system property
 * "facebook.graph.dir" names (by default the folder "facebook" in the app's files). Each
 * subfolder is an album and each image file in it a photo.
 */
public final class FacebookSdk {
  static Context context;

  private FacebookSdk() {
  }

  public static void sdkInitialize(Context applicationContext) {
    context = applicationContext.getApplicationContext();
  }

  static File graphFolder() {
    String dir = System.getProperty("facebook.graph.dir");
    return dir != null ? new File(dir) : new File(context.getFilesDir(), "facebook");
  }
}
