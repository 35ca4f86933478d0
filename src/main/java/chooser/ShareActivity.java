/*
 * Builds the share list once, in onCreate, from the caller's entries and the activities that
 * resolve the send intent, then acts on a tap. An action entry runs and closes the screen. An app
 * entry gets a copy of the send intent pinned to its package, and that copy goes through each
 * handler in turn before it is started.
 */
package chooser;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import chooser.facebook.FacebookShareHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The share screen. It gets the send intent (EXTRA_INTENT), the caller's own entries
 * ("display_items"), a text for Twitter ("twitter_text") and a URL that some targets send instead
 * of the image ("replacement_url"). It lists the caller's entries and the apps that take the send
 * intent, by priority; an app entry of the caller's shows only when that app is there. Picking an
 * app sends the intent to it, after the handlers have looked at it; "save_to_gallery" stores the
 * image in the media store.
 */
public class ShareActivity extends Activity implements AdapterView.OnItemClickListener {
  static final String SAVE_TO_GALLERY = "save_to_gallery";
  static final String TWITTER = "com.twitter.android";

  /** Handlers that see every share before it is sent. */
  static final List<ShareTargetHandler> handlers = new ArrayList<ShareTargetHandler>();

  static {
    // The handler list is static, so every instance of the screen shares it.
    handlers.add(new FacebookShareHandler());
  }

  private Intent sendIntent;
  final List<ShareTarget> targets = new ArrayList<ShareTarget>();

  @Override
  @SuppressWarnings("unchecked")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(scm.R.string.share_title);
    sendIntent = getIntent().getParcelableExtra(Intent.EXTRA_INTENT);
    // Without a send intent there is nothing to share, so the screen closes before any layout is
    // set.
    if (sendIntent == null) {
      finish();
      return;
    }
    List<ShareTarget> items = (List<ShareTarget>) getIntent().getSerializableExtra("display_items");
    // A missing display_items extra counts as no caller entries.
    listTargets(items == null ? new ArrayList<ShareTarget>() : items);

    setContentView(scm.R.layout.share_activity);
    ListView list = (ListView) findViewById(scm.R.id.share_list);
    list.setAdapter(new TargetAdapter());
    list.setOnItemClickListener(this);
  }

  /**
   * The caller's entries come first, in their given order: actions always, and apps only when that
   * package resolves the send intent. Next, each other resolving package is added once at NORMAL,
   * except this app. The sort then orders by enum order and is stable, so entries keep their
   * insertion order within a priority.
   */
  private void listTargets(List<ShareTarget> displayItems) {
    PackageManager pm = getPackageManager();
    List<String> shown = new ArrayList<String>();
    List<ResolveInfo> apps = pm.queryIntentActivities(sendIntent, 0);
    for (ShareTarget item : displayItems) {
      if (!item.isApp) {
        targets.add(item);
        continue;
      }
      for (ResolveInfo app : apps) {
        if (app.activityInfo.packageName.equals(item.id)) {
          targets.add(item);
          // Recording the id keeps the second pass from listing the same app again.
          shown.add(item.id);
          break;
        }
      }
    }
    for (ResolveInfo app : apps) {
      String packageName = app.activityInfo.packageName;
      // A package with several matching activities appears once, with the label of the first one.
      if (!shown.contains(packageName) && !packageName.equals(getPackageName())) {
        shown.add(packageName);
        targets.add(new ShareTarget(packageName, String.valueOf(app.loadLabel(pm)), 0,
            SharePriority.NORMAL));
      }
    }
    Collections.sort(targets, new Comparator<ShareTarget>() {
      @Override
      public int compare(ShareTarget a, ShareTarget b) {
        return a.priority.compareTo(b.priority);
      }
    });
  }

  final String labelOf(ShareTarget target) {
    // App entries carry a label; action entries carry a string resource.
    return target.label != null ? target.label : getString(target.labelRes);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ShareTarget target = targets.get(position);
    if (!target.isApp) {
      // Any action id other than SAVE_TO_GALLERY just closes the screen.
      if (SAVE_TO_GALLERY.equals(target.id)) {
        saveToGallery();
      }
      finish();
      return;
    }
    // This is a copy, so sendIntent stays as it was received.
    Intent forward = new Intent(sendIntent);
    forward.setPackage(target.id);
    String twitterText = getIntent().getStringExtra("twitter_text");
    // Only the TWITTER target gets twitter_text as its EXTRA_TEXT, replacing any text the send
    // intent had.
    if (TWITTER.equals(target.id) && twitterText != null) {
      forward.putExtra(Intent.EXTRA_TEXT, twitterText);
    }
    for (ShareTargetHandler handler : handlers) {
      // The first handler that returns true ends the share, and later handlers and startActivity
      // are skipped.
      if (handler.handleShare(this, target.id, getIntent(), forward)) {
        finish();
        return;
      }
    }
    startActivity(forward);
    finish();
  }

  /** Copies the shared image into a new media store record. */
  private void saveToGallery() {
    // A missing EXTRA_STREAM fails inside the try and shows up as a toast.
    Uri image = sendIntent.getParcelableExtra(Intent.EXTRA_STREAM);
    try {
      ContentValues values = new ContentValues();
      values.put(MediaStore.Images.ImageColumns.MIME_TYPE, sendIntent.getType());
      values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, image.getLastPathSegment());
      values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
      // The new record's URI is where the image is copied to.
      Uri saved = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      InputStream in = getContentResolver().openInputStream(image);
      OutputStream out = getContentResolver().openOutputStream(saved);
      try {
        byte[] buffer = new byte[8192];
        // The copy runs in 8 KB chunks until read returns no bytes.
        for (int n; (n = in.read(buffer)) > 0;) {
          out.write(buffer, 0, n);
        }
      } finally {
        in.close();
        out.close();
      }
      Toast.makeText(this, scm.R.string.saved_to_gallery, Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      // Any failure, from the insert or the copy, shows its message instead; the caller still
      // finishes the screen.
      Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
    }
  }

  final class TargetAdapter extends ArrayAdapter<ShareTarget> {
    TargetAdapter() {
      // The adapter is backed by targets itself, so rows follow the order that listTargets left.
      super(ShareActivity.this, android.R.layout.simple_list_item_1, targets);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView view = (TextView) super.getView(position, convertView, parent);
      ShareTarget target = getItem(position);
      view.setText(labelOf(target));
      Drawable icon = null;
      try {
        // A set icon resource wins; otherwise apps use their installed icon and actions have none,
        // and an uninstalled package also gets none.
        icon = target.icon != 0 ? getResources().getDrawable(target.icon)
            : target.isApp ? getPackageManager().getApplicationIcon(target.id) : null;
      } catch (PackageManager.NameNotFoundException e) {
      }
      if (icon != null) {
        // This is 32 dp in pixels, so at density 2.0 it gives 64.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, size, size);
      }
      // Passing null here too clears any icon left on a recycled row.
      view.setCompoundDrawables(icon, null, null, null);
      return view;
    }
  }
}
