package common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The inflater hook that SCMAppCompatActivity installs before Android 5: it lets the activity's
 * views be made as usual.
 */
final class CompatActivityListener implements LayoutInflater.Factory {
  final SCMAppCompatActivity activity;

  CompatActivityListener(SCMAppCompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public View onCreateView(String name, Context context, AttributeSet attrs) {
    // Returning null makes the inflater create the view itself, so views are built as if there
    // were no factory.
    return null;
  }
}
