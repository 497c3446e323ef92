/*
 * Dagger Factory for SearchUsersListUseCases, combining the search repository, system-info use
 * cases, a deep-link navigator and a user navigator. The constructor and create only store the
 * four providers; nothing is resolved until get. get pulls each provider once per call and passes
 * the cast results to newInstance. Fields, constructor parameters and newInstance arguments share
 * one order, and that alignment is what lets each raw provider meet the right cast.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.search.data.ISearchRepository;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.user.IUserNavigator;

public final class SearchUsersListUseCases_Factory implements Factory {
  private final Provider searchRepositoryProvider;

  private final Provider systemInfoUseCasesProvider;

  private final Provider deepLinkNavigatorProvider;

  private final Provider userNavigatorProvider;

  public SearchUsersListUseCases_Factory(Provider searchRepositoryProvider,
      Provider systemInfoUseCasesProvider,
      Provider deepLinkNavigatorProvider,
      Provider userNavigatorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.systemInfoUseCasesProvider = systemInfoUseCasesProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public SearchUsersListUseCases get() {
    // A failing or mistyped provider throws from here, before any use-case object is constructed.
    return newInstance((ISearchRepository) searchRepositoryProvider.get(), (ISystemInfoUseCases) systemInfoUseCasesProvider.get(), (IDeepLinkNavigator) deepLinkNavigatorProvider.get(), (IUserNavigator) userNavigatorProvider.get());
  }

  public static SearchUsersListUseCases_Factory create(
      Provider searchRepositoryProvider,
      Provider systemInfoUseCasesProvider,
      Provider deepLinkNavigatorProvider,
      Provider userNavigatorProvider) {
    return new SearchUsersListUseCases_Factory(searchRepositoryProvider, systemInfoUseCasesProvider, deepLinkNavigatorProvider, userNavigatorProvider);
  }

  /**
   * Takes the four dependencies in the same order in which get resolves the providers.
   */
  public static SearchUsersListUseCases newInstance(ISearchRepository searchRepository,
      ISystemInfoUseCases systemInfoUseCases, IDeepLinkNavigator deepLinkNavigator,
      IUserNavigator userNavigator) {
    return new SearchUsersListUseCases(searchRepository, systemInfoUseCases, deepLinkNavigator, userNavigator);
  }
}
