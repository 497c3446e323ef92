/*
 * Supplies IAdsRepository for NetworkModule: get() takes an AdsRepository from the stored provider
 * and returns that very object typed as the interface, so all users of the interface work with the
 * provider's AdsRepository.
 */
package drug.vokrug.dagger;

import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.domain.IAdsRepository;

public final class NetworkModule_AdsRepositoryFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider repositoryProvider;

  public NetworkModule_AdsRepositoryFactory(
      NetworkModule module, javax.inject.Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IAdsRepository get() {
    return adsRepository(module, (AdsRepository) repositoryProvider.get());
  }

  public static NetworkModule_AdsRepositoryFactory create(
      NetworkModule module, javax.inject.Provider repositoryProvider) {
    return new NetworkModule_AdsRepositoryFactory(module, repositoryProvider);
  }

  public static IAdsRepository adsRepository(NetworkModule instance, AdsRepository repository) {
    // Throws NullPointerException if the provider gave null, since this provides method is not
    // marked as nullable.
    dagger.internal.Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
