package common;

/**
 * The side of an image that a size applies to.
 */
public enum ImageDimension {
  /**
   * WIDTH asks for "w=" and HEIGHT for "h=" in ImageUrls.resize.
   */
  WIDTH,
  HEIGHT
}
