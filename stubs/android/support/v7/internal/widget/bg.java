package android.support.v7.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Stand-in for AppCompat's TintTypedArray (under the name the app's code calls): styled
 * attributes, with the tint manager to read tints with.
 */
public final class bg {
  public final TypedArray a;
  private final Context context;

  private bg(Context context, TypedArray array) {
    this.context = context;
    this.a = array;
  }

  public static bg a(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr) {
    return new bg(context, context.obtainStyledAttributes(attrs, attributes, defStyleAttr, 0));
  }

  public boolean d(int index) {
    return a.hasValue(index);
  }

  public int e(int index, int defaultValue) {
    return a.getResourceId(index, defaultValue);
  }

  public be a() {
    return new be(context);
  }
}
