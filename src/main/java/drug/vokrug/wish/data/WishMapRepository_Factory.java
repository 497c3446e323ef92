/*
 * Supplies WishMapRepository objects to a Dagger graph from a Provider of CloudWishMapDataSource.
 * get routes through the static provideInstance, create wraps a provider in a new factory, and
 * newWishMapRepository skips the provider when a data source is already at hand.
 */
package drug.vokrug.wish.data;

import dagger.internal.Factory;

import drug.vokrug.wish.data.datasource.CloudWishMapDataSource;

import javax.inject.Provider;

public final class WishMapRepository_Factory implements Factory<WishMapRepository> {
  private final Provider<CloudWishMapDataSource> cloudDataSourceProvider;

  public WishMapRepository_Factory(
      Provider<CloudWishMapDataSource> cloudDataSourceProvider) {
    this.cloudDataSourceProvider = cloudDataSourceProvider;
  }

  @Override
  public WishMapRepository get() {
    return provideInstance(cloudDataSourceProvider);
  }

  public static WishMapRepository provideInstance(
      Provider<CloudWishMapDataSource> cloudDataSourceProvider) {
    // Each call pulls a data source from the provider at that moment, so sharing between
    // repositories depends on how the provider is scoped.
    return new WishMapRepository(cloudDataSourceProvider.get());
  }

  public static WishMapRepository_Factory create(
      Provider<CloudWishMapDataSource> cloudDataSourceProvider) {
    return new WishMapRepository_Factory(cloudDataSourceProvider);
  }

  public static WishMapRepository newWishMapRepository(CloudWishMapDataSource cloudDataSource) {
    return new WishMapRepository(cloudDataSource);
  }
}
