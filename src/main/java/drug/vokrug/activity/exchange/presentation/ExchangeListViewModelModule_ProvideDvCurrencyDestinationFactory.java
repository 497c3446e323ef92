/*
 * Supplies the destination DvCurrency for the exchange list screen by delegating to
 * ExchangeListViewModelModule with the current ExchangeListFragment. Nothing is cached: each get
 * call fetches the fragment from its provider and asks the module again.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import drug.vokrug.currency.DvCurrency;

public final class ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory implements Factory<DvCurrency> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  public ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    return new ExchangeListViewModelModule_ProvideDvCurrencyDestinationFactory(module, fragmentProvider);
  }

  /**
   * Static so that callers already holding the module and fragment can skip the provider; a null
   * currency from the module fails here with NullPointerException instead of reaching the view
   * model.
   */
  public static DvCurrency provideDvCurrencyDestination(ExchangeListViewModelModule instance, ExchangeListFragment fragment) {
    DvCurrency currency = instance.provideDvCurrencyDestination(fragment);
    Preconditions.checkNotNull(currency);
    return currency;
  }

  @Override
  public DvCurrency get() {
    return provideDvCurrencyDestination(module, fragmentProvider.get());
  }
}
