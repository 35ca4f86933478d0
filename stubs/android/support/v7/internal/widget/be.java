package android.support.v7.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * Stand-in for AppCompat's TintManager (under the name the app's code calls), on the plain
 * Android API: it tints a view's background and reads tint lists from resources.
 */
public final class be {
  /** Whether the platform lacks background tints of its own, before Android 5. */
  public static final boolean a = Build.VERSION.SDK_INT < 21;

  private final Context context;

  be(Context context) {
    this.context = context;
  }

  /** Applies the tint to the view's background. */
  public static void a(View view, bd tint) {
    Drawable background = view.getBackground().mutate();
    if (tint.d) {
      background.setTintList(tint.a);
    }
    if (tint.c) {
      background.setTintMode(tint.b);
    }
    view.setBackground(background);
  }

  /** The tint list of a colour resource, or null for none. */
  public ColorStateList a(int resourceId) {
    return resourceId == -1 ? null : context.getResources().getColorStateList(resourceId);
  }
}
