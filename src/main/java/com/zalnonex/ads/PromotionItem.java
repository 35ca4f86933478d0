package com.zalnonex.ads;

/**
 * Represents an app promotion.
 */
public final class PromotionItem {
  /**
   * Name of the app package to promote.
   */
  public String packageName;
  
  /**
   * Title of the app or game.
   */
  public String title;
  
  /**
   * URL of promotion image.
   */
  public String imageUrl;
  
  /**
   * Android market URL to redirect to.
   */
  public String marketUrl;
  
  /**
   * Action to perform when the promotion is clicked.
   */
  public Runnable clickAction;
}
