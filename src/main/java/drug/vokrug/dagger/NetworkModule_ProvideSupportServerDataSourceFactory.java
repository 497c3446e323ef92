package drug.vokrug.dagger;

import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;

/**
 * Nothing is cached in this class; each get() asks sourceProvider again for the data source.
 */
public final class NetworkModule_ProvideSupportServerDataSourceFactory implements ad.c_2 {
  private final NetworkModule module;

  private final dn.a_2 sourceProvider;

  public NetworkModule_ProvideSupportServerDataSourceFactory(NetworkModule module, dn.a_2 sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static NetworkModule_ProvideSupportServerDataSourceFactory create(NetworkModule module, dn.a_2 sourceProvider) {
    return new NetworkModule_ProvideSupportServerDataSourceFactory(module, sourceProvider);
  }

  /**
   * Returns the SupportServerDataSourceImpl it receives, unchanged, as ISupportServerDataSource.
   */
  public static ISupportServerDataSource provideSupportServerDataSource(NetworkModule module, SupportServerDataSourceImpl impl) {
    a.a_2.h(impl);
    return impl;
  }

  @Override
  public ISupportServerDataSource get() {
    // The cast throws ClassCastException unless sourceProvider yields a
    // SupportServerDataSourceImpl.
    return provideSupportServerDataSource(module, (SupportServerDataSourceImpl) sourceProvider.get());
  }
}
