/*
 * Supplies PlaceRepository objects to a Dagger graph from a Provider of CloudPlaceDataSource. get
 * hands off to the static provideInstance, create wraps a provider in a new factory, and
 * newPlaceRepository builds directly from a data source the caller already holds.
 */
package drug.vokrug.wish.data;

import dagger.internal.Factory;

import drug.vokrug.wish.data.datasource.CloudPlaceDataSource;

import javax.inject.Provider;

public final class PlaceRepository_Factory implements Factory<PlaceRepository> {
  private final Provider<CloudPlaceDataSource> cloudDataSourceProvider;

  public PlaceRepository_Factory(
      Provider<CloudPlaceDataSource> cloudDataSourceProvider) {
    this.cloudDataSourceProvider = cloudDataSourceProvider;
  }

  @Override
  public PlaceRepository get() {
    return provideInstance(cloudDataSourceProvider);
  }

  public static PlaceRepository provideInstance(
      Provider<CloudPlaceDataSource> cloudDataSourceProvider) {
    // The provider is asked again on every call, so whether repositories share one data source is
    // decided by that provider, not here.
    return new PlaceRepository(cloudDataSourceProvider.get());
  }

  public static PlaceRepository_Factory create(
      Provider<CloudPlaceDataSource> cloudDataSourceProvider) {
    return new PlaceRepository_Factory(cloudDataSourceProvider);
  }

  public static PlaceRepository newPlaceRepository(CloudPlaceDataSource cloudDataSource) {
    return new PlaceRepository(cloudDataSource);
  }
}
