/*
 * Supplies CloudWishNearestDataSource objects to a Dagger graph from a Provider of
 * IServerDataSource. get passes its stored provider to the static provideInstance, create wraps a
 * provider in a new factory, and newCloudWishNearestDataSource skips the provider when a server
 * data source is already resolved.
 */
package drug.vokrug.wish.data.datasource;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CloudWishNearestDataSource_Factory implements Factory<CloudWishNearestDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public CloudWishNearestDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public CloudWishNearestDataSource get() {
    return provideInstance(serverDataSourceProvider);
  }

  public static CloudWishNearestDataSource provideInstance(
      Provider<IServerDataSource> serverDataSourceProvider) {
    // The provider is resolved again on each call, so any reuse of the server data source is
    // governed by that provider, not here.
    return new CloudWishNearestDataSource(serverDataSourceProvider.get());
  }

  public static CloudWishNearestDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new CloudWishNearestDataSource_Factory(serverDataSourceProvider);
  }

  public static CloudWishNearestDataSource newCloudWishNearestDataSource(
      IServerDataSource serverDataSource) {
    return new CloudWishNearestDataSource(serverDataSource);
  }
}
