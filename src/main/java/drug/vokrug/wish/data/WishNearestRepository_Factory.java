/*
 * Supplies WishNearestRepository objects to a Dagger graph from a Provider of
 * CloudWishNearestDataSource. get passes its stored provider to the static provideInstance, create
 * builds a factory around a provider, and newWishNearestRepository takes a ready data source
 * instead of a provider.
 */
package drug.vokrug.wish.data;

import dagger.internal.Factory;

import drug.vokrug.wish.data.datasource.CloudWishNearestDataSource;

import javax.inject.Provider;

public final class WishNearestRepository_Factory implements Factory<WishNearestRepository> {
  private final Provider<CloudWishNearestDataSource> cloudDataSourceProvider;

  public WishNearestRepository_Factory(
      Provider<CloudWishNearestDataSource> cloudDataSourceProvider) {
    this.cloudDataSourceProvider = cloudDataSourceProvider;
  }

  @Override
  public WishNearestRepository get() {
    return provideInstance(cloudDataSourceProvider);
  }

  public static WishNearestRepository provideInstance(
      Provider<CloudWishNearestDataSource> cloudDataSourceProvider) {
    // The provider is consulted on every call, so one provider instance may yield a new or a
    // reused data source, depending on its own scoping.
    return new WishNearestRepository(cloudDataSourceProvider.get());
  }

  public static WishNearestRepository_Factory create(
      Provider<CloudWishNearestDataSource> cloudDataSourceProvider) {
    return new WishNearestRepository_Factory(cloudDataSourceProvider);
  }

  public static WishNearestRepository newWishNearestRepository(
      CloudWishNearestDataSource cloudDataSource) {
    return new WishNearestRepository(cloudDataSource);
  }
}
