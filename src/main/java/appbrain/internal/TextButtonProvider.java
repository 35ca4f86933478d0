package appbrain.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A text button shown next to the promoted apps; subclasses style it.
 */
public abstract class TextButtonProvider implements FallbackViewProvider {
  private final CharSequence text;

  public TextButtonProvider(CharSequence text) {
    this.text = text;
  }

  /**
   * A new view on each call; nothing is cached.
   */
  @Override
  public View createView(Context context) {
    TextView view = new TextView(context);
    view.setText(text);
    // Styling comes after the text is set, so a subclass may change it.
    style(view);
    return view;
  }

  /** Styles the button. */
  protected abstract void style(TextView view);
}
