package com.zalnonex.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions of the config, side by side by index.
 */
final class PromotionList {
  /**
   * The four lists are read by the same index, so they must stay the same length.
   */
  final List<String> packageNames = new ArrayList<String>();
  final List<String> titles = new ArrayList<String>();
  final List<String> imageUrls = new ArrayList<String>();
  final List<String> links = new ArrayList<String>();
  PromotionOrder order = PromotionOrder.SEQUENTIAL;
}
