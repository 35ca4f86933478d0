/*
 * Builds the promoted-apps bar. Promotions picked for "scmfeatv2" become icon-and-title cells,
 * followed by one feature cell that is either a custom view or a "More apps" button. Every cell
 * sits inside a FixedHeightLayout of the ad bar height. FeatureProvider's static fields supply the
 * custom view, text colour and background. getView stamps the show time that
 * FeatureProvider.createAd checks for its frequency cap. The lifecycle methods do nothing.
 */
package appbrain.internal;

import android.content.Context;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.DisplayUtils;
import common.ImageLoader;

import com.zalnonex.ads.PromotionItem;
import com.zalnonex.ads.PromotionManager;

import java.util.List;

import ads.AdContent;

final class FeatureLayoutBuilder implements AdContent {
  final Context context;
  final Runnable callback;
  private final FeatureProvider owner;

  FeatureLayoutBuilder(FeatureProvider owner, Context context, Runnable onClickCallback) {
    this.owner = owner;
    this.context = context;
    this.callback = onClickCallback;
  }

  @Override
  public View getView() {
    // Stamped before building, so the cap counts from when the view is created, not from when it
    // is clicked.
    FeatureProvider.lastShownMillis = SystemClock.elapsedRealtime();

    List<PromotionItem> items =
        PromotionManager.getInstance(context).pickPromotions(context, "scmfeatv2", 2, callback);
    int pixelHeight = AdViewSize.getHeightPixels(context);
    int padding = DisplayUtils.dpToPx(4.0f);
    FixedHeightLayout outerLayout = new FixedHeightLayout(this, context, pixelHeight);
    outerLayout.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    float featureWeight, appWeight;
    // Weights sum to 1. Two items give 0.25 + 2 × 0.375, one item gives 0.4 + 0.6, and with no
    // items the feature cell takes the full width.
    if (items.size() == 2) {
      featureWeight = 0.25f;
      appWeight = 0.375f;
    } else if (items.size() == 1) {
      featureWeight = 0.4f;
      appWeight = 0.6f;
    } else {
      featureWeight = 1;
      appWeight = 0;
    }
    for (PromotionItem item : items) {
      ImageView imageView = new ImageView(context);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      ImageLoader.getInstance().load(imageView, item.imageUrl, android.R.drawable.sym_def_app_icon, null);
      // The square icon fits inside the bar. For example, a 100 px bar at density 2 gives 100 − 32
      // = 68 px.
      int imageSize = pixelHeight - DisplayUtils.dpToPx(16.0f);
      LinearLayout.LayoutParams imageParams =
          new LinearLayout.LayoutParams(imageSize, imageSize);
      imageParams.rightMargin = padding;
      TextView textView = new TextView(context);
      textView.setText(item.title);
      textView.setTextColor(FeatureProvider.textColor);
      // Text size scales with bar height. A 100 px bar gives about 26.3 px text.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixelHeight / 3.8f);
      LinearLayout.LayoutParams textParams =
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
      // Width 0 with weight 1 gives the title whatever width the icon leaves.
      textParams.weight = 1;
      LinearLayout layout = new LinearLayout(context);
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setBackgroundResource(com.appspot.swisscodemonkeys.pirate.R.drawable.list_item_background);
      layout.setPadding(padding, padding, padding, padding);
      layout.addView(imageView, imageParams);
      layout.addView(textView, textParams);
      layout.setClickable(true);
      layout.setFocusable(true);
      // Clicking a cell runs that promotion's own click action rather than the shared callback.
      layout.setOnClickListener(new RunnableClickListener(owner, item.clickAction));
      layout.setGravity(Gravity.CENTER_VERTICAL);
      // Width 0 with a weight lets the outer layout split its width by the weights above.
      layout.setLayoutParams(
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, appWeight));
      outerLayout.addView(layout);
    }
    View innerView;
    // The view provider is set through FeatureProvider.setViewProvider. Without it a centred
    // button is used.
    if (FeatureProvider.viewProvider != null) {
      innerView = FeatureProvider.viewProvider.createView(context);
    } else {
      RelativeLayout relativeLayout = new RelativeLayout(context);
      relativeLayout.setGravity(Gravity.CENTER);
      Button button = new Button(context);
      button.setText("More apps");
      relativeLayout.addView(button);
      // The button forwards its click to the RelativeLayout. That layout then reaches the
      // FeatureClickListener attached below, so both paths open more apps.
      button.setOnClickListener(new LayoutClickListener(this, relativeLayout));
      innerView = relativeLayout;
    }
    LinearLayout.LayoutParams params;
    // A provider view that already has layout params must carry LinearLayout.LayoutParams, or the
    // cast fails. Its weight is overwritten either way.
    if (innerView.getLayoutParams() == null) {
      params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
      innerView.setLayoutParams(params);
    } else {
      params = (LinearLayout.LayoutParams) innerView.getLayoutParams();
    }
    params.weight = featureWeight;
    // This replaces any click listener the provider view already had.
    innerView.setOnClickListener(new FeatureClickListener(this));
    outerLayout.addView(innerView);

    // -1 means no background has been configured, so the layout keeps its default.
    if (FeatureProvider.backgroundResId != -1) {
      outerLayout.setBackgroundResource(FeatureProvider.backgroundResId);
    }

    return outerLayout;
  }

  @Override
  public void resume(View view) {}

  @Override
  public void pause(View view) {}

  @Override
  public void destroy(View view) {}
}
