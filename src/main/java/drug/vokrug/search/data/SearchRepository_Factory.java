/*
 * Supplies SearchRepository instances to Dagger. On each get() call it takes a search-users data
 * source and the user use cases from their providers and passes them to the repository constructor
 * through newInstance, so each call builds a new repository.
 */
package drug.vokrug.search.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.search.data.datasource.ISearchUsersDataSource;
import drug.vokrug.user.IUserUseCases;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ISearchUsersDataSource> searchUserDataSourceProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public SearchRepository_Factory(Provider<ISearchUsersDataSource> searchUserDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.searchUserDataSourceProvider = searchUserDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SearchRepository get() {
    // The search data source is requested before the user use cases, matching the constructor's
    // parameter order.
    return newInstance(searchUserDataSourceProvider.get(), userUseCasesProvider.get());
  }

  public static SearchRepository_Factory create(
      Provider<ISearchUsersDataSource> searchUserDataSourceProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new SearchRepository_Factory(searchUserDataSourceProvider, userUseCasesProvider);
  }

  public static SearchRepository newInstance(ISearchUsersDataSource searchUserDataSource,
      IUserUseCases userUseCases) {
    return new SearchRepository(searchUserDataSource, userUseCases);
  }
}
