/*
 * Shows one promotion as a clickable icon. On construction it asks PromotionManager for a single
 * "iconad" promotion and hides itself when none comes back. Otherwise it adds a centered square
 * ImageView, sized by the iconSize attribute with a 48dp default, loads the promotion image into
 * it, and runs the promotion's click action when tapped. A wiggle animation is posted to the main
 * thread and restarted after each run. In the layout editor a stock icon stands in for the
 * promotion.
 */
package com.zalnonex.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import common.DisplayUtils;
import common.ImageLoader;
import common.MainThread;
import common.Callback;

import java.util.List;

public class IconAdUnit extends RelativeLayout {

  static final String TAG = IconAdUnit.class.getSimpleName();

  public IconAdUnit(Context context) {
    super(context);
    loadIcon(null);
  }

  public IconAdUnit(Context context, AttributeSet attrs) {
    super(context, attrs);
    loadIcon(attrs);
  }

  public IconAdUnit(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    loadIcon(attrs);
  }

  /**
   * Posting instead of starting at once lets the view become shown first. If the view is not shown
   * when the post runs, the animation never starts, so its end callback never fires and the loop
   * stops for good.
   */
  private void scheduleAnimation(final Animation animation) {
    MainThread.runLater(new Runnable() {
      @Override
      public void run() {
        if (isShown()) {
          startAnimation(animation);
        }
      }
    });
  }

  private void loadIcon(AttributeSet attrs) {

    PromotionItem promotion = null;
    if (!isInEditMode()) {
      List<PromotionItem> promotions = PromotionManager.getInstance(getContext())
          .pickPromotions(getContext(), "iconad", 1, null);
      if (promotions != null && promotions.size() > 0) {
        promotion = promotions.get(0);
      }
      if (promotion == null) {
        setVisibility(View.GONE);
        return;
      }
    }

    Animation wiggle = AnimationUtils.loadAnimation(getContext(), scm.R.anim.icon_ad);
    wiggle.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }

      // Rescheduling from the end callback is what makes the wiggle repeat.
      @Override
      public void onAnimationEnd(Animation animation) {
        scheduleAnimation(animation);
      }
    });
    scheduleAnimation(wiggle);

    // An explicit iconSize attribute overrides the 48dp default; the icon is always square.
    final int defaultIconSize = DisplayUtils.dpToPx(48.0F);
    TypedArray styles = getContext().obtainStyledAttributes(attrs, scm.R.styleable.IconAdUnit);
    int iconSize = styles.getDimensionPixelSize(scm.R.styleable.IconAdUnit_iconSize, defaultIconSize);
    styles.recycle();

    final ImageView iconImageView = new ImageView(getContext());
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    layoutParams.addRule(CENTER_IN_PARENT);

    if (isInEditMode()) {
      iconImageView.setImageResource(android.R.drawable.sym_def_app_icon);
    } else {

      final String imageUrl = promotion.imageUrl;
      // The callback handles failure only: a null bitmap logs the URL and hides the whole unit,
      // not just the image.
      ImageLoader.getInstance().load(iconImageView, imageUrl, 0, new Callback() {
        @Override
        public void onResult(Object result) {
          final Bitmap bitmap = (Bitmap) result;
          if (bitmap == null) {
            Log.e(TAG, "Error loading image url: " + imageUrl);
            setVisibility(View.GONE);
          }
        }
      });
    }

    setOnClickListener(new IconClickListener(this, promotion));
    addView(iconImageView, layoutParams);
  }

}
