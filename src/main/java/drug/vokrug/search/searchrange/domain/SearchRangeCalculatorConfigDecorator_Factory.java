/*
 * Dagger factory that builds a SearchRangeCalculatorConfigDecorator from three injected providers.
 * The constructor only stores the providers. get() draws one instance from each provider and hands
 * them to newInstance, which calls the decorator's constructor. create() is the static entry point
 * for wiring the factory itself.
 */
package drug.vokrug.search.searchrange.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class SearchRangeCalculatorConfigDecorator_Factory implements Factory<SearchRangeCalculatorConfigDecorator> {
  private final Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public SearchRangeCalculatorConfigDecorator_Factory(
      Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.configurableCalculatorProvider = configurableCalculatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SearchRangeCalculatorConfigDecorator get() {
    // A fresh get() is made on every provider for each decorator, so whether the calculator, user
    // and config objects are shared depends on how those providers are scoped.
    return newInstance(configurableCalculatorProvider.get(), userUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static SearchRangeCalculatorConfigDecorator_Factory create(
      Provider<SearchRangeConfigurableCalculator> configurableCalculatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new SearchRangeCalculatorConfigDecorator_Factory(configurableCalculatorProvider, userUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Builds the decorator straight from ready instances without any provider; get() delegates here,
   * so both paths pass the arguments in the same order.
   */
  public static SearchRangeCalculatorConfigDecorator newInstance(
      SearchRangeConfigurableCalculator configurableCalculator, IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new SearchRangeCalculatorConfigDecorator(configurableCalculator, userUseCases, configUseCases);
  }
}
