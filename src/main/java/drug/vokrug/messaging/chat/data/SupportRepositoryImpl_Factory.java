/*
 * Dagger factory for SupportRepositoryImpl, which needs a single support server data source. The
 * factory keeps that provider, and each get builds a new repository from the provider's current
 * value.
 */
package drug.vokrug.messaging.chat.data;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportRepositoryImpl_Factory implements Factory<SupportRepositoryImpl> {
  private final Provider<ISupportServerDataSource> serverDataSourceProvider;

  public SupportRepositoryImpl_Factory(
      Provider<ISupportServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static SupportRepositoryImpl_Factory create(
      Provider<ISupportServerDataSource> serverDataSourceProvider) {
    return new SupportRepositoryImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Builds directly from a ready data source, for callers that do not use a provider.
   */
  public static SupportRepositoryImpl newInstance(ISupportServerDataSource serverDataSource) {
    return new SupportRepositoryImpl(serverDataSource);
  }

  @Override
  public SupportRepositoryImpl get() {
    // The provider is queried on each call, so whether repositories share a data source depends on
    // how that provider is scoped.
    return newInstance(serverDataSourceProvider.get());
  }
}
