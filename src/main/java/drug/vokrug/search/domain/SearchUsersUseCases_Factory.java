/*
 * Dagger Factory for SearchUsersUseCases, whose dependencies are an ISearchRangeCalculator from
 * the searchrange domain package and user use cases. get resolves the range-calculator provider
 * first, then the user use-cases provider, casts both, and builds the use cases through
 * newInstance. create only stores the providers.
 */
package drug.vokrug.search.domain;

import dagger.internal.Factory;
import javax.inject.Provider;
import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator;
import drug.vokrug.user.IUserUseCases;

public final class SearchUsersUseCases_Factory implements Factory {
  private final Provider rangeCalculatorProvider;

  private final Provider userUseCasesProvider;

  public SearchUsersUseCases_Factory(Provider rangeCalculatorProvider,
      Provider userUseCasesProvider) {
    this.rangeCalculatorProvider = rangeCalculatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SearchUsersUseCases get() {
    // Runs on every request, so each get returns a new SearchUsersUseCases built from the
    // providers' current results.
    return newInstance((ISearchRangeCalculator) rangeCalculatorProvider.get(),
        (IUserUseCases) userUseCasesProvider.get());
  }

  public static SearchUsersUseCases_Factory create(
      Provider rangeCalculatorProvider,
      Provider userUseCasesProvider) {
    return new SearchUsersUseCases_Factory(rangeCalculatorProvider, userUseCasesProvider);
  }

  public static SearchUsersUseCases newInstance(ISearchRangeCalculator rangeCalculator,
      IUserUseCases userUseCases) {
    return new SearchUsersUseCases(rangeCalculator, userUseCases);
  }
}
