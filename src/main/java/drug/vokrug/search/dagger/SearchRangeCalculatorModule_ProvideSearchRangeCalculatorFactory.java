/*
 * Supplies the SearchRangeConfigurableCalculator made by SearchRangeCalculatorModule. get calls
 * the static provideSearchRangeCalculator with the stored module. That method calls the module's
 * own provide method and passes the result through checkNotNullFromProvides, so a null from the
 * module fails at once instead of being injected.
 */
package drug.vokrug.search.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import drug.vokrug.search.searchrange.domain.SearchRangeConfigurableCalculator;

public final class SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory implements Factory<SearchRangeConfigurableCalculator> {
  private final SearchRangeCalculatorModule module;

  public SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory(
      SearchRangeCalculatorModule module) {
    this.module = module;
  }

  public static SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory create(
      SearchRangeCalculatorModule module) {
    return new SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory(module);
  }

  public static SearchRangeConfigurableCalculator provideSearchRangeCalculator(
      SearchRangeCalculatorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRangeCalculator());
  }

  @Override
  public SearchRangeConfigurableCalculator get() {
    return provideSearchRangeCalculator(module);
  }
}
