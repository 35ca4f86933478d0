package com.appbrain;

/**
 * Stand-in for AppBrain's ad listener (under the name the app's code calls): a() when the ad is
 * done with, b() when there was none to show.
 */
public interface t {
  void a();

  void b();
}
