/*
 * Dagger Factory for SearchUsersFilterUseCases, which depends on the search repository and on
 * IPhotoLineUseCases, a use-case interface rather than a repository. get resolves both providers,
 * casts the results, and hands them to newInstance in that order.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.search.data.ISearchRepository;

public final class SearchUsersFilterUseCases_Factory implements Factory {
  private final Provider searchRepositoryProvider;

  private final Provider photolineUseCasesProvider;

  public SearchUsersFilterUseCases_Factory(Provider searchRepositoryProvider,
      Provider photolineUseCasesProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.photolineUseCasesProvider = photolineUseCasesProvider;
  }

  @Override
  public SearchUsersFilterUseCases get() {
    // The second provider must return an IPhotoLineUseCases implementation; any other object fails
    // the cast here, at get time, not when the factory is created.
    return newInstance((ISearchRepository) searchRepositoryProvider.get(),
        (IPhotoLineUseCases) photolineUseCasesProvider.get());
  }

  public static SearchUsersFilterUseCases_Factory create(
      Provider searchRepositoryProvider,
      Provider photolineUseCasesProvider) {
    return new SearchUsersFilterUseCases_Factory(searchRepositoryProvider, photolineUseCasesProvider);
  }

  public static SearchUsersFilterUseCases newInstance(ISearchRepository searchRepository,
      IPhotoLineUseCases photolineUseCases) {
    return new SearchUsersFilterUseCases(searchRepository, photolineUseCases);
  }
}
