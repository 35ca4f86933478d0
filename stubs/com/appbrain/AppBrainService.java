package com.appbrain;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for the AppBrain SDK's background service, which checks ads and sends events to
 * AppBrain's server. There is no such server here, so it does nothing with the intents it gets.
 */
public class AppBrainService extends IntentService {
  public AppBrainService() {
    super("AppBrainService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
  }
}
