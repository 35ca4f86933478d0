package android.support.v7.internal.widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Stand-in for AppCompat's TintInfo (under the name the app's code calls): a tint list and mode,
 * and whether each was set.
 */
public final class bd {
  public ColorStateList a;
  public PorterDuff.Mode b;
  public boolean c;
  public boolean d;
}
