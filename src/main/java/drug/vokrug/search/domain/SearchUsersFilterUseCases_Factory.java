package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.search.data.ISearchRepository;

/**
 * The second dependency is typed as IPhotoLineUseCases, not the concrete PhotoLineUseCases, so any
 * implementation the provider returns is accepted.
 */
public final class SearchUsersFilterUseCases_Factory implements c_2 {
  private final a_2 searchRepositoryProvider;

  private final a_2 photolineUseCasesProvider;

  public SearchUsersFilterUseCases_Factory(a_2 searchRepositoryProvider,
      a_2 photolineUseCasesProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.photolineUseCasesProvider = photolineUseCasesProvider;
  }

  @Override
  public SearchUsersFilterUseCases get() {
    // Both values are fetched on every call, and a new SearchUsersFilterUseCases is returned each
    // time.
    return newInstance((ISearchRepository) searchRepositoryProvider.get(),
        (IPhotoLineUseCases) photolineUseCasesProvider.get());
  }

  public static SearchUsersFilterUseCases_Factory create(
      a_2 searchRepositoryProvider,
      a_2 photolineUseCasesProvider) {
    return new SearchUsersFilterUseCases_Factory(searchRepositoryProvider, photolineUseCasesProvider);
  }

  public static SearchUsersFilterUseCases newInstance(ISearchRepository searchRepository,
      IPhotoLineUseCases photolineUseCases) {
    return new SearchUsersFilterUseCases(searchRepository, photolineUseCases);
  }
}
