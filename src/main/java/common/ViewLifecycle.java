package common;

/**
 * A view that follows the lifecycle of the activity it is registered with.
 */
public interface ViewLifecycle {
  /**
   * Each method mirrors the activity callback of the same name.
   */
  void onResume();

  void onPause();

  void onDestroy();
}
