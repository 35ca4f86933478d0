package appbrain.internal;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  it only names the server.
 */
final class ServerDefaults {
  static final String DEFAULT_AD_SERVER = "http://localhost/appbrain";

  private ServerDefaults() {
  }
}
