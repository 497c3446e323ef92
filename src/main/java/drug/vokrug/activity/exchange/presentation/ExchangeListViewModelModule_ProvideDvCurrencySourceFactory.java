/*
 * Supplies the source DvCurrency for the exchange list screen; it follows the same path as the
 * destination factory but calls the module's provideDvCurrencySource instead.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import drug.vokrug.currency.DvCurrency;

public final class ExchangeListViewModelModule_ProvideDvCurrencySourceFactory implements Factory<DvCurrency> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  public ExchangeListViewModelModule_ProvideDvCurrencySourceFactory(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ExchangeListViewModelModule_ProvideDvCurrencySourceFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    return new ExchangeListViewModelModule_ProvideDvCurrencySourceFactory(module, fragmentProvider);
  }

  public static DvCurrency provideDvCurrencySource(ExchangeListViewModelModule instance, ExchangeListFragment fragment) {
    // The module's answer is null-checked before returning, so a missing currency throws
    // NullPointerException at injection time.
    DvCurrency currency = instance.provideDvCurrencySource(fragment);
    Preconditions.checkNotNull(currency);
    return currency;
  }

  @Override
  public DvCurrency get() {
    // Each get call fetches the fragment again and makes a new module call.
    return provideDvCurrencySource(module, fragmentProvider.get());
  }
}
