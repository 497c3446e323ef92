/*
 * Supplies LocationUseCases wherever ILocationUseCases is requested. get obtains the concrete
 * object from useCasesProvider and returns it through provideLocationUseCases, which only checks
 * that it is non-null and does no wrapping. Callers therefore get the very object the provider
 * returned.
 */
package drug.vokrug.dagger;

import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;

public final class NetworkModule_ProvideLocationUseCasesFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider useCasesProvider;

  public NetworkModule_ProvideLocationUseCasesFactory(NetworkModule module, javax.inject.Provider useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Equivalent to calling the constructor; both arguments are kept exactly as given.
   */
  public static NetworkModule_ProvideLocationUseCasesFactory create(NetworkModule module, javax.inject.Provider useCasesProvider) {
    return new NetworkModule_ProvideLocationUseCasesFactory(module, useCasesProvider);
  }

  public static ILocationUseCases provideLocationUseCases(NetworkModule module, LocationUseCases cases) {
    dagger.internal.Preconditions.checkNotNullFromProvides(cases);
    return cases;
  }

  @Override
  public ILocationUseCases get() {
    return provideLocationUseCases(module, (LocationUseCases) useCasesProvider.get());
  }
}
