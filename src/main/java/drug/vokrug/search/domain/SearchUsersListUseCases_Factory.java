package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.search.data.ISearchRepository;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.user.IUserNavigator;

/**
 * Builds SearchUsersListUseCases from four providers. Nothing is cached, so every get() yields a
 * new instance.
 */
public final class SearchUsersListUseCases_Factory implements c_2 {
  private final a_2 searchRepositoryProvider;

  private final a_2 systemInfoUseCasesProvider;

  private final a_2 deepLinkNavigatorProvider;

  private final a_2 userNavigatorProvider;

  public SearchUsersListUseCases_Factory(a_2 searchRepositoryProvider,
      a_2 systemInfoUseCasesProvider,
      a_2 deepLinkNavigatorProvider,
      a_2 userNavigatorProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.systemInfoUseCasesProvider = systemInfoUseCasesProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public SearchUsersListUseCases get() {
    // Arguments go in constructor order: search repository, system info use cases, deep link
    // navigator, user navigator. Each cast throws ClassCastException if a provider returns the
    // wrong type.
    return newInstance((ISearchRepository) searchRepositoryProvider.get(), (ISystemInfoUseCases) systemInfoUseCasesProvider.get(), (IDeepLinkNavigator) deepLinkNavigatorProvider.get(), (IUserNavigator) userNavigatorProvider.get());
  }

  public static SearchUsersListUseCases_Factory create(
      a_2 searchRepositoryProvider,
      a_2 systemInfoUseCasesProvider,
      a_2 deepLinkNavigatorProvider,
      a_2 userNavigatorProvider) {
    // create and the constructor take the same providers in the same order.
    return new SearchUsersListUseCases_Factory(searchRepositoryProvider, systemInfoUseCasesProvider, deepLinkNavigatorProvider, userNavigatorProvider);
  }

  public static SearchUsersListUseCases newInstance(ISearchRepository searchRepository,
      ISystemInfoUseCases systemInfoUseCases, IDeepLinkNavigator deepLinkNavigator,
      IUserNavigator userNavigator) {
    return new SearchUsersListUseCases(searchRepository, systemInfoUseCases, deepLinkNavigator, userNavigator);
  }
}
