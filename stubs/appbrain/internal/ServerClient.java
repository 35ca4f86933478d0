package appbrain.internal;

import android.content.Context;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  every call answers null, as a call that reached no server.
 */
final class ServerClient {
  private static final ServerClient instance = new ServerClient();

  private ServerClient() {
  }

  static ServerClient getInstance(Context context) {
    return instance;
  }

  Object call(Object message, String path, Object defaultResponse) {
    return null;
  }
}
