/*
 * Builds a provider for a type name registered in AdProvider.providers.
 */
package ads;

import android.content.Context;

public interface ProviderFactory {
    public AdProvider create(Context context);
}
