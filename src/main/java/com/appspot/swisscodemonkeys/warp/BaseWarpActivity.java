/*
 * Connects an Activity to the shared editing session, the storage layout and an EntryWriter, and
 * runs the save of the current warp. saveImage shows a progress dialog and starts a WarpTask. That
 * task calls warpImage, which builds an entry through the overridable createEntry, writes it and
 * points the session at the written URI. The task then calls dismissProgress and reports to the
 * SaveCallback. The progressDialog field is shared by showProgress and dismissProgress, and both
 * lock on this object.
 */
package com.appspot.swisscodemonkeys.warp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import common.DialogUtils;

import com.appspot.swisscodemonkeys.res.StringRes;
import com.appspot.swisscodemonkeys.warp.helpers.BackgroundLoader;
import com.appspot.swisscodemonkeys.warp.helpers.EntryWriter;
import com.appspot.swisscodemonkeys.warp.helpers.ProgressListener;
import com.appspot.swisscodemonkeys.warp.helpers.SaveCallback;
import com.appspot.swisscodemonkeys.warp.helpers.StorageLayout;
import com.appspot.swisscodemonkeys.warp.helpers.WarpEntry;
import com.appspot.swisscodemonkeys.warp.proto.WarpProto;
import com.appspot.swisscodemonkeys.warp.tool.EditorTool;
import com.appspot.swisscodemonkeys.warp.tool.ToolException;

public class BaseWarpActivity implements ProgressListener {
  @SuppressWarnings("hiding")
  private static final String TAG = BaseWarpActivity.class.getSimpleName();
  public final EditorTool session;
  public final Activity activity;
  public final BitmapCallback bitmapCallback;
  private final StorageLayout storage;
  private final EntryWriter writer;
  private ProgressDialog progressDialog;
  public final BackgroundLoader loader;
  
  /**
   * The session and storage come from the application. requireBitmap is called before anything
   * else, so the getBitmap calls in createEntry run against a session that has already been asked
   * for its bitmap.
   */
  public BaseWarpActivity(Activity activity, BitmapCallback bitmapCallback) throws ToolException {
    BaseApplication application = (BaseApplication)activity.getApplication();
    this.storage = BaseApplication.getConfig();
    this.session = application.getSession();
    this.session.requireBitmap();    
    this.activity = activity;
    this.bitmapCallback = bitmapCallback;
    writer = new EntryWriter(activity.getApplicationContext(), storage);
    loader = new BackgroundLoader();
  }
  
  public final void saveImage(SaveCallback callback) {
    showProgress(activity.getString(StringRes.progressMessage));
    new WarpTask(this, callback).execute(new Void[0]);
  }
  
  public final synchronized void showProgress(String message) {
    // The empty title, the indeterminate flag (true) and the cancelable flag (false) mean the user
    // cannot close this dialog; only dismissProgress closes it.
    progressDialog = ProgressDialog.show(activity, "", message, true, false); 
  }
  
  
  @Override
  public void hideProgress() {
    // This only clears the session's modified flag; the dialog itself is left to dismissProgress.
    session.modified = false;    
  }

  /**
   * Called by WarpTask from doInBackground. The URI that the writer reports is stored in the
   * session, so later steps see the saved copy.
   */
  protected final WarpProto warpImage() {
    WarpEntry entry = createEntry();
    WarpProto result = writer.write(entry);
    session.setUri(Uri.parse(result.getUri()));    
    return result;
  }

  /**
   * Both bitmaps start as the session bitmap, and the folder and names come from storage;
   * subclasses can replace fields after calling this.
   */
  protected WarpEntry createEntry() {
    WarpEntry result = new WarpEntry();
    
    result.rightBitmap = session.getBitmap();
    result.leftBitmap = session.getBitmap();
    result.layout = session.getSettings();
    result.folder = storage.appDir;
    result.rightName = storage.defaultFolderName;
    result.leftName = storage.originalName;
    
    return result;
  }
  
  public final synchronized void dismissProgress() {
    DialogUtils.dismiss(progressDialog);
    // Dropping the reference after dismissing leaves showProgress to create a fresh dialog next
    // time.
    progressDialog = null;    
  }
}
