package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.search.data.ISearchRepository;

/**
 * Each get() builds a new SearchFriendFilterUseCases from the search repository provider's current
 * value.
 */
public final class SearchFriendFilterUseCases_Factory implements c_2 {
  private final a_2 searchRepositoryProvider;

  public SearchFriendFilterUseCases_Factory(
      a_2 searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchFriendFilterUseCases get() {
    // Throws ClassCastException if the provider yields something other than an ISearchRepository.
    return newInstance((ISearchRepository) searchRepositoryProvider.get());
  }

  public static SearchFriendFilterUseCases_Factory create(
      a_2 searchRepositoryProvider) {
    return new SearchFriendFilterUseCases_Factory(searchRepositoryProvider);
  }

  public static SearchFriendFilterUseCases newInstance(ISearchRepository searchRepository) {
    return new SearchFriendFilterUseCases(searchRepository);
  }
}
