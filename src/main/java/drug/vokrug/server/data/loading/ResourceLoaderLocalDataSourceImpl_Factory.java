/*
 * Dagger factory that creates a ResourceLoaderLocalDataSourceImpl bound to an Android Context
 * taken from its provider; each get() call builds a separate instance.
 */
package drug.vokrug.server.data.loading;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceLoaderLocalDataSourceImpl_Factory implements Factory<ResourceLoaderLocalDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public ResourceLoaderLocalDataSourceImpl_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  public static ResourceLoaderLocalDataSourceImpl_Factory create(Provider<Context> contextProvider) {
    return new ResourceLoaderLocalDataSourceImpl_Factory(contextProvider);
  }

  /**
   * Lets code that already holds a Context build the data source without going through a Provider.
   */
  public static ResourceLoaderLocalDataSourceImpl newInstance(Context context) {
    return new ResourceLoaderLocalDataSourceImpl(context);
  }

  @Override
  public ResourceLoaderLocalDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }
}
