/*
 * Binds SupportServerDataSourceImpl to ISupportServerDataSource. The constructor stores the module
 * and sourceProvider, and get pulls an instance, casts it, and returns it through
 * provideSupportServerDataSource after a null check.
 */
package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;

public final class NetworkModule_ProvideSupportServerDataSourceFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider sourceProvider;

  public NetworkModule_ProvideSupportServerDataSourceFactory(NetworkModule module, javax.inject.Provider sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static NetworkModule_ProvideSupportServerDataSourceFactory create(NetworkModule module, javax.inject.Provider sourceProvider) {
    return new NetworkModule_ProvideSupportServerDataSourceFactory(module, sourceProvider);
  }

  /**
   * Static, so it works without a factory; a null impl raises NullPointerException instead of
   * being returned.
   */
  public static ISupportServerDataSource provideSupportServerDataSource(NetworkModule module, SupportServerDataSourceImpl impl) {
    dagger.internal.Preconditions.checkNotNullFromProvides(impl);
    return impl;
  }

  @Override
  public ISupportServerDataSource get() {
    // The raw provider result needs this cast.
    return provideSupportServerDataSource(module, (SupportServerDataSourceImpl) sourceProvider.get());
  }
}
