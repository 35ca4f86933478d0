package common;

/**
 * Hands out ids for views and menu items that the library adds, from the same counter as
 * {@link RequestCodes}.
 */
public final class ResourceIds {
  private static final ResourceIds instance = new ResourceIds();

  private ResourceIds() {
  }

  public static ResourceIds getInstance() {
    return instance;
  }

  public final int nextId() {
    // Shares the counter with RequestCodes, so an id never equals a request code handed out.
    return RequestCodes.next();
  }
}
