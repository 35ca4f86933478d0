/*
 * Starts Robolectric with EffectsApplication as the application and checks that its startup puts
 * an ad provider under the key "SCMFeat" in the static AdProvider.providers map.
 */
package com.appspot.swisscodemonkeys.effects.app;

import static org.junit.Assert.assertTrue;

import ads.AdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = EffectsApplication.class)
public class EffectsApplicationTest {

  @Test
  public void theEffectsAppStarts() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof EffectsApplication);
    assertTrue(AdProvider.providers.containsKey("SCMFeat"));
  }
}
