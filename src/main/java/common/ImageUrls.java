package common;

/**
 * Image URLs of the ad server, which scales an image to the size asked for in its URL.
 */
public final class ImageUrls {
  private ImageUrls() {
  }

  public static String resize(String url, int size, ImageDimension dimension) {
    String param = (dimension == ImageDimension.HEIGHT ? "h=" : "w=") + size;
    // Joins with "&" when a query exists: resize("a?x=1", 50, WIDTH) gives "a?x=1&w=50".
    return url + (url.indexOf('?') < 0 ? "?" : "&") + param;
  }
}
