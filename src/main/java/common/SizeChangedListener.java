package common;

/**
 * Told when a view's size changes.
 */
public interface SizeChangedListener {
  /**
   * The new width and height come first, then the previous ones.
   */
  void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
}
