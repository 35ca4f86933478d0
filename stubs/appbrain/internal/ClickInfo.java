package appbrain.internal;

/**
 * Stand-in for a part of the AppBrain SDK that the SDK's own classes in appbrain.internal call.
 * There is no AppBrain server here:  what a click on an ad was.
 */
final class ClickInfo {
  final boolean install;
  final String packageName;
  final String url;
  final int position;

  ClickInfo(boolean install, String packageName, String url, int position) {
    this.install = install;
    this.packageName = packageName;
    this.url = url;
    this.position = position;
  }
}
