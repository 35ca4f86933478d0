/*
 * Hands each click to the promotion's clickAction, which opens its store link and then runs any
 * after-click hook.
 */
package com.zalnonex.ads;

import android.view.View;

/* package */final class IconClickListener implements View.OnClickListener {
  final IconAdUnit owner;
  final PromotionItem item;
  
  IconClickListener(IconAdUnit owner, PromotionItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    item.clickAction.run();
  }
}
