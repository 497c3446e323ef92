/*
 * Dagger factory that assembles a LocationUseCases from a location repository, a location service
 * and an Android Context. get pulls all three from their providers in constructor order and passes
 * them to newInstance, which calls the constructor directly.
 */
package drug.vokrug.location.domain;

import dagger.internal.Factory;

import android.content.Context;

import com.lannetia.services.location.domain.ILocationServiceUseCases;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class LocationUseCases_Factory implements Factory<LocationUseCases> {
  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<ILocationServiceUseCases> locationServiceProvider;

  private final Provider<Context> contextProvider;

  public LocationUseCases_Factory(Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ILocationServiceUseCases> locationServiceProvider,
      Provider<Context> contextProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationUseCases get() {
    // Providers are queried in the order repository, service, context; a failure in any one stops
    // construction before the constructor runs.
    return newInstance(locationRepositoryProvider.get(), locationServiceProvider.get(), contextProvider.get());
  }

  public static LocationUseCases_Factory create(
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ILocationServiceUseCases> locationServiceProvider,
      Provider<Context> contextProvider) {
    return new LocationUseCases_Factory(locationRepositoryProvider, locationServiceProvider, contextProvider);
  }

  // For callers that already hold the three dependencies; no null checks are made here.
  public static LocationUseCases newInstance(ILocationRepository locationRepository,
      ILocationServiceUseCases locationService, Context context) {
    return new LocationUseCases(locationRepository, locationService, context);
  }
}
