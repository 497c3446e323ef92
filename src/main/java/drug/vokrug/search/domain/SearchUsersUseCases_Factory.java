package drug.vokrug.search.domain;

import ad.c_2;
import dn.a_2;
import drug.vokrug.search.searchrange.domain.ISearchRangeCalculator;
import drug.vokrug.user.IUserUseCases;

/**
 * Builds SearchUsersUseCases from a search range calculator and the user use cases. Each get()
 * returns a new instance.
 */
public final class SearchUsersUseCases_Factory implements c_2 {
  private final a_2 rangeCalculatorProvider;

  private final a_2 userUseCasesProvider;

  public SearchUsersUseCases_Factory(a_2 rangeCalculatorProvider,
      a_2 userUseCasesProvider) {
    this.rangeCalculatorProvider = rangeCalculatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public SearchUsersUseCases get() {
    // The range calculator comes first. A provider of the wrong type throws ClassCastException at
    // its cast.
    return newInstance((ISearchRangeCalculator) rangeCalculatorProvider.get(),
        (IUserUseCases) userUseCasesProvider.get());
  }

  public static SearchUsersUseCases_Factory create(
      a_2 rangeCalculatorProvider,
      a_2 userUseCasesProvider) {
    return new SearchUsersUseCases_Factory(rangeCalculatorProvider, userUseCasesProvider);
  }

  public static SearchUsersUseCases newInstance(ISearchRangeCalculator rangeCalculator,
      IUserUseCases userUseCases) {
    return new SearchUsersUseCases(rangeCalculator, userUseCases);
  }
}
