package appbrain.internal;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  the query part of a tracking URL.
 */
final class QueryParams {
  private final StringBuilder query = new StringBuilder();

  QueryParams withType(int type) {
    query.append("&type=").append(type);
    return this;
  }

  @Override
  public String toString() {
    return query.toString();
  }
}
