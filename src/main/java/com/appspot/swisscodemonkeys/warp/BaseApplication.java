package com.appspot.swisscodemonkeys.warp;

import android.app.Activity;
import android.app.Application;

import appbrain.internal.ev;

import common.CommonSetup;

import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.ChoiceItem;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;

import java.io.File;

/**
 * Application base that owns the global config and the single editor session used by all screens.
 */
public abstract class BaseApplication extends Application {

  private static final String TAG = BaseApplication.class.getSimpleName();

  /**
   * The running application.
   */
  protected static Application instance;

  /**
   * Configuration of the various data paths etc.
   */
  public static StorageLayout config;

  /**
   * @return current app instance.
   */
  public static Application getInstance() {
    return instance;
  }

  /**
   * Looks up by name in the config; returns null for an unknown name and needs onCreate to have
   * run.
   */
  public static ChoiceItem getResource(String name) {
    return config.choicesByName.get(name);
  }

  public static StorageLayout getConfig() {
    return config;
  }

  protected abstract StorageLayout createConfig();

  /**
   * The session associated with this instance.
   */
  protected EditorTool imageSession;

  /**
   * @return The image session.
   */
  public final EditorTool getSession() {
    return imageSession;
  }

  public abstract WarpListener createController(Activity activity);

  protected EditorTool createSession() {
    GalleryEntryList gallery = new GalleryEntryList(this, new BackgroundLoader());
    return new EditorTool(this, gallery, config);
  }

  /**
   * Start the application, create the data directories and clean up the
   * temporary directory.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    // Set first so code run during setup can reach the instance.
    instance = this;

    CommonSetup.init(this);
    com.appbrain.g.b(this);

    ev.b(this);

    // The config must exist before createSession, which passes it to EditorTool, and before the
    // directories are made.
    config = createConfig();

    imageSession = createSession();

    // mkdir makes only the last path part, so rootDir is made before its subdirectories; an
    // existing directory is left as is.
    new File(config.rootDir).mkdir();
    new File(config.galleryDir).mkdir();
    new File(config.thumbnailsDir).mkdir();
    new File(config.sharedDir).mkdir();
    new File(config.tempDir).mkdir();

    clearTempFiles();
  }

  /**
   * Remove the matching files from the temporary directory.
   */
  private void clearTempFiles() {
    File list[] = new File(config.tempDir)
        .listFiles(new GalleryFileFilter(this));
    // listFiles returns null when the directory cannot be read, so that case is skipped.
    if (list != null) {
      for (File file : list) {
        file.delete();
      }
    }
  }

}
