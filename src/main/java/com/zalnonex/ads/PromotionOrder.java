package com.zalnonex.ads;

/**
 * Defines the order in which promotions should be displayed.
 */
enum PromotionOrder {

  /**
   * Shuffle promotions each time they are picked.
   */
  RANDOM,

  /**
   * Show promotions in the order they appear in the config.
   */
  SEQUENTIAL;
}
