/*
 * Dagger factory for SupportServerDataSourceImpl, built on the general server data source. It
 * stores the provider for that source, and each get wraps the provider's current value in a new
 * SupportServerDataSourceImpl.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;
import drug.vokrug.server.data.IServerDataSource;
import javax.inject.Provider;

public final class SupportServerDataSourceImpl_Factory implements Factory<SupportServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public SupportServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static SupportServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new SupportServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Builds directly from an existing server data source, bypassing the provider.
   */
  public static SupportServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
    return new SupportServerDataSourceImpl(serverDataSource);
  }

  @Override
  public SupportServerDataSourceImpl get() {
    // No instance is cached here, so each call returns a new object around the provider's current
    // value.
    return newInstance(serverDataSourceProvider.get());
  }
}
