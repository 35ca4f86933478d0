package appbrain.internal;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  a banner layout, here one line of text in the ad's colours.
 */
final class AdLayout {
  boolean randomColors;

  View createView(Context context, AdViewSpec spec) {
    TextView view = new TextView(context);
    view.setText(spec.ad.title);
    view.setTextColor(spec.colors.textColor);
    view.setBackgroundColor(spec.colors.backgroundColor);
    view.setOnClickListener(spec.ad.clickListener);
    return view;
  }
}
