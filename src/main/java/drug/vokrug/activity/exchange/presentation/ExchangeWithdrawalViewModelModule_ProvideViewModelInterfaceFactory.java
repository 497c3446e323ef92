/*
 * Builds the IExchangeWithdrawalViewModel for the withdrawal screen: each get fetches the current
 * ExchangeWithdrawalFragment and a DaggerViewModelFactory for ExchangeWithdrawalViewModel, then
 * lets ExchangeWithdrawalViewModelModule combine them into the interface. Nothing is cached
 * between calls.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IExchangeWithdrawalViewModel> {
  private final ExchangeWithdrawalViewModelModule module;

  private final Provider<ExchangeWithdrawalFragment> fragmentProvider;

  /**
   * Holds the factory that constructs ExchangeWithdrawalViewModel; the module, not this class,
   * decides how that factory is used with the fragment.
   */
  private final Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider;

  public ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory(
      ExchangeWithdrawalViewModelModule module,
      Provider<ExchangeWithdrawalFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory create(
      ExchangeWithdrawalViewModelModule module, Provider<ExchangeWithdrawalFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeWithdrawalViewModel>> factoryProvider) {
    return new ExchangeWithdrawalViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static form for callers that already have the module, fragment and factory; a null result from
   * the module throws NullPointerException through checkNotNull before it can be injected.
   */
  public static IExchangeWithdrawalViewModel provideViewModelInterface(
      ExchangeWithdrawalViewModelModule instance, ExchangeWithdrawalFragment fragment,
      DaggerViewModelFactory<ExchangeWithdrawalViewModel> factory) {
    IExchangeWithdrawalViewModel model = instance.provideViewModelInterface(fragment, factory);
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public IExchangeWithdrawalViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
