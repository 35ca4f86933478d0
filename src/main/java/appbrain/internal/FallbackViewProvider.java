package appbrain.internal;

import android.content.Context;
import android.view.View;

/**
 * This provides the view that is shown next to the promoted apps.
 */
public interface FallbackViewProvider {
  /**
   * Called for each feature row built. If the returned view has layout params, they must be
   * LinearLayout.LayoutParams.
   */
  View createView(Context context);
}
