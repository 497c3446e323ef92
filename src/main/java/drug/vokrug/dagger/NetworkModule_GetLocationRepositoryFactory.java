/*
 * Returns the LocationRepositoryImpl from its provider typed as ILocationRepository, giving
 * NetworkModule's location repository binding; the factory keeps no instance of its own between
 * get() calls.
 */
package drug.vokrug.dagger;

import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.domain.ILocationRepository;

public final class NetworkModule_GetLocationRepositoryFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider repoProvider;

  public NetworkModule_GetLocationRepositoryFactory(
      NetworkModule module, javax.inject.Provider repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ILocationRepository get() {
    return getLocationRepository(module, (LocationRepositoryImpl) repoProvider.get());
  }

  public static NetworkModule_GetLocationRepositoryFactory create(
      NetworkModule module, javax.inject.Provider repoProvider) {
    return new NetworkModule_GetLocationRepositoryFactory(module, repoProvider);
  }

  public static ILocationRepository getLocationRepository(NetworkModule instance,
      LocationRepositoryImpl repo) {
    // Provides methods may not yield null, so a null repository stops here with
    // NullPointerException.
    dagger.internal.Preconditions.checkNotNullFromProvides(repo);
    return repo;
  }
}
