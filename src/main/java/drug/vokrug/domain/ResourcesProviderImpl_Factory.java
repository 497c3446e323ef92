/*
 * Dagger factory for ResourcesProviderImpl. get pulls a Context from the provider on every call
 * and passes it to newInstance, so each get returns a new ResourcesProviderImpl instance.
 */
package drug.vokrug.domain;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ResourcesProviderImpl_Factory implements Factory {
  private final Provider contextProvider;

  public ResourcesProviderImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesProviderImpl get() {
    return newInstance((Context) contextProvider.get());
  }

  public static ResourcesProviderImpl_Factory create(Provider contextProvider) {
    return new ResourcesProviderImpl_Factory(contextProvider);
  }

  public static ResourcesProviderImpl newInstance(Context context) {
    return new ResourcesProviderImpl(context);
  }
}
