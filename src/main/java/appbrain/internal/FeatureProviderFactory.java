/*
 * Creates a new FeatureProvider for each context when the "SCMFeat" key is looked up.
 */
package appbrain.internal;

import android.content.Context;

import ads.AdProvider;
import ads.ProviderFactory;

final class FeatureProviderFactory implements ProviderFactory {
  @Override
  public AdProvider create(Context context) {
    return new FeatureProvider(context);
  }
}
