package drug.vokrug.search.dagger;

import a.a_2;

import ad.c_2;

import drug.vokrug.search.searchrange.domain.SearchRangeConfigurableCalculator;

/**
 * The module is held directly because it builds the calculator itself.
 */
public final class SearchRangeCalculatorModule_ProvideSearchRangeCalculatorFactory implements c_2<SearchRangeConfigurableCalculator> {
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
    // Each call asks the module again, so whether instances are shared depends on the module.
    return a_2.h(instance.provideSearchRangeCalculator());
  }

  @Override
  public SearchRangeConfigurableCalculator get() {
    return provideSearchRangeCalculator(module);
  }
}
