/*
 * Dagger Factory for PhotoLineUseCases, which takes five dependencies: the photo-line and search
 * repositories, a user navigator, user use cases and a balance repository. The constructor stores
 * one provider for each. get resolves all five, casts them to their interface types and forwards
 * them to newInstance in constructor order. create is a static alias for the constructor.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.search.data.IPhotoLineRepository;
import drug.vokrug.search.data.ISearchRepository;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

public final class PhotoLineUseCases_Factory implements Factory {
  /**
   * Field order matches the argument order of newInstance; swapping two providers of different
   * types would surface as a ClassCastException in get.
   */
  private final Provider photolineRepositoryProvider;

  private final Provider searchRepositoryProvider;

  private final Provider userNavigatorProvider;

  private final Provider userUseCasesProvider;

  private final Provider balanceRepositoryProvider;

  public PhotoLineUseCases_Factory(Provider photolineRepositoryProvider,
      Provider searchRepositoryProvider,
      Provider userNavigatorProvider, Provider userUseCasesProvider,
      Provider balanceRepositoryProvider) {
    this.photolineRepositoryProvider = photolineRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public PhotoLineUseCases get() {
    // Providers are resolved left to right on every call, so each get builds a new
    // PhotoLineUseCases from whatever the providers return at that moment.
    return newInstance((IPhotoLineRepository) photolineRepositoryProvider.get(), (ISearchRepository) searchRepositoryProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IBalanceRepository) balanceRepositoryProvider.get());
  }

  public static PhotoLineUseCases_Factory create(
      Provider photolineRepositoryProvider,
      Provider searchRepositoryProvider,
      Provider userNavigatorProvider,
      Provider userUseCasesProvider,
      Provider balanceRepositoryProvider) {
    return new PhotoLineUseCases_Factory(photolineRepositoryProvider, searchRepositoryProvider, userNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Builds the use cases straight from the given dependencies, with no provider involved.
   */
  public static PhotoLineUseCases newInstance(IPhotoLineRepository photolineRepository,
      ISearchRepository searchRepository, IUserNavigator userNavigator,
      IUserUseCases userUseCases, IBalanceRepository balanceRepository) {
    return new PhotoLineUseCases(photolineRepository, searchRepository, userNavigator, userUseCases, balanceRepository);
  }
}
