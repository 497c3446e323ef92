/*
 * Supplies AdsRepository instances to the dependency graph. get() takes an AdsServerDataSource
 * from the held provider and passes it to newInstance, so each call builds a new repository unless
 * the provider or an outer scope caches it.
 */
package drug.vokrug.ads.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsRepository_Factory implements Factory<AdsRepository> {
  private final Provider<AdsServerDataSource> serverDataSourceProvider;

  public AdsRepository_Factory(Provider<AdsServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AdsRepository get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static AdsRepository_Factory create(
      Provider<AdsServerDataSource> serverDataSourceProvider) {
    return new AdsRepository_Factory(serverDataSourceProvider);
  }

  public static AdsRepository newInstance(AdsServerDataSource serverDataSource) {
    return new AdsRepository(serverDataSource);
  }
}
