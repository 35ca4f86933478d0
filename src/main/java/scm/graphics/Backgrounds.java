/*
 * Builds a pressed look for button backgrounds: a copy of the drawable darkened by a grey multiply
 * filter, shown while pressed, with the original drawable used in every other state.
 */
package scm.graphics;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Button backgrounds.
 */
public final class Backgrounds {
  private Backgrounds() {
  }

  /** Wraps a background so that it shows darker while pressed; null stays null. */
  public static Drawable wrap(Context context, Drawable background) {
    if (background == null) {
      return null;
    }
    // Copying through the constant state, then mutating, keeps the filter off the original
    // drawable.
    Drawable pressed = background.getConstantState() == null ? background
        : background.getConstantState().newDrawable(context.getResources()).mutate();
    pressed.setColorFilter(Color.argb(255, 160, 160, 160), PorterDuff.Mode.MULTIPLY);
    StateListDrawable states = new StateListDrawable();
    states.addState(new int[] {android.R.attr.state_pressed}, pressed);
    // The empty state set matches every state, so it must come after the pressed entry.
    states.addState(new int[0], background);
    return states;
  }
}
