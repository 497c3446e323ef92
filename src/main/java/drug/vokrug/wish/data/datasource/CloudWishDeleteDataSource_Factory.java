/*
 * Supplies CloudWishDeleteDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get hands its provider to the static provideInstance, create builds a factory
 * around a provider, and newCloudWishDeleteDataSource builds straight from a server data source
 * the caller already holds.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishDeleteDataSource_Factory implements Factory<CloudWishDeleteDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishDeleteDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishDeleteDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishDeleteDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Each call resolves the provider afresh; reuse of the server data source is decided by the
    // provider, not by this factory.
    return new CloudWishDeleteDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishDeleteDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishDeleteDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishDeleteDataSource newCloudWishDeleteDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishDeleteDataSource(serverDataSource);
  }
}
