/*
 * Dagger Factory for SearchFriendFilterUseCases, whose only dependency is the search repository:
 * get resolves it from the provider, casts it to ISearchRepository and calls newInstance.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.search.data.ISearchRepository;

public final class SearchFriendFilterUseCases_Factory implements Factory {
  private final Provider searchRepositoryProvider;

  public SearchFriendFilterUseCases_Factory(
      Provider searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchFriendFilterUseCases get() {
    // The provider is asked anew on each call, and a new use-case object results every time.
    return newInstance((ISearchRepository) searchRepositoryProvider.get());
  }

  public static SearchFriendFilterUseCases_Factory create(
      Provider searchRepositoryProvider) {
    return new SearchFriendFilterUseCases_Factory(searchRepositoryProvider);
  }

  public static SearchFriendFilterUseCases newInstance(ISearchRepository searchRepository) {
    return new SearchFriendFilterUseCases(searchRepository);
  }
}
