package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.search.data.IPhotoLineRepository;
import drug.vokrug.search.data.ISearchRepository;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

/**
 * Builds PhotoLineUseCases from five providers. Each get() asks every provider again and returns a
 * new instance.
 */
public final class PhotoLineUseCases_Factory implements c_2 {
  private final a_2 photolineRepositoryProvider;

  private final a_2 searchRepositoryProvider;

  private final a_2 userNavigatorProvider;

  private final a_2 userUseCasesProvider;

  private final a_2 balanceRepositoryProvider;

  public PhotoLineUseCases_Factory(a_2 photolineRepositoryProvider,
      a_2 searchRepositoryProvider,
      a_2 userNavigatorProvider, a_2 userUseCasesProvider,
      a_2 balanceRepositoryProvider) {
    this.photolineRepositoryProvider = photolineRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public PhotoLineUseCases get() {
    // Argument order must match the constructor: photoline repository, search repository, user
    // navigator, user use cases, balance repository. A provider of the wrong type fails here with
    // ClassCastException.
    return newInstance((IPhotoLineRepository) photolineRepositoryProvider.get(), (ISearchRepository) searchRepositoryProvider.get(), (IUserNavigator) userNavigatorProvider.get(), (IUserUseCases) userUseCasesProvider.get(), (IBalanceRepository) balanceRepositoryProvider.get());
  }

  public static PhotoLineUseCases_Factory create(
      a_2 photolineRepositoryProvider,
      a_2 searchRepositoryProvider,
      a_2 userNavigatorProvider,
      a_2 userUseCasesProvider,
      a_2 balanceRepositoryProvider) {
    return new PhotoLineUseCases_Factory(photolineRepositoryProvider, searchRepositoryProvider, userNavigatorProvider, userUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Lets callers construct the use cases directly with already resolved dependencies, without
   * going through the providers.
   */
  public static PhotoLineUseCases newInstance(IPhotoLineRepository photolineRepository,
      ISearchRepository searchRepository, IUserNavigator userNavigator,
      IUserUseCases userUseCases, IBalanceRepository balanceRepository) {
    return new PhotoLineUseCases(photolineRepository, searchRepository, userNavigator, userUseCases, balanceRepository);
  }
}
