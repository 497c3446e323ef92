/*
 * Supplies the flag for whether the exchange list shows its header, read by
 * ExchangeListViewModelModule from the fragment that get fetches on each call.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExchangeListViewModelModule_ProvideShowHeaderFactory implements Factory<Boolean> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  public ExchangeListViewModelModule_ProvideShowHeaderFactory(ExchangeListViewModelModule module,
      Provider<ExchangeListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static ExchangeListViewModelModule_ProvideShowHeaderFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider) {
    return new ExchangeListViewModelModule_ProvideShowHeaderFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive boolean, so unlike the currency factories there is no null check.
   */
  public static boolean provideShowHeader(ExchangeListViewModelModule instance,
      ExchangeListFragment fragment) {
    return instance.provideShowHeader(fragment);
  }

  @Override
  public Boolean get() {
    // The boolean is autoboxed into the Boolean that Factory requires.
    return provideShowHeader(module, fragmentProvider.get());
  }
}
