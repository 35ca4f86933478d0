package appbrain.internal;

import scm.proto.Request;
import scm.proto.RequestBuilder;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  requests are built and then dropped, and nothing is ever
 * scheduled.
 */
final class ServerRequestQueue {
  private ServerRequestQueue() {
  }

  static RequestBuilder newRequestBuilder(ServerRequestQueue queue) {
    return Request.newBuilder();
  }

  static void sendRequest(ServerRequestQueue queue, Request request) {
  }

  static void scheduleNext(ServerRequestQueue queue, long delayMillis) {
  }

  static void refresh(ServerRequestQueue queue) {
  }

  void flush() {
  }
}
