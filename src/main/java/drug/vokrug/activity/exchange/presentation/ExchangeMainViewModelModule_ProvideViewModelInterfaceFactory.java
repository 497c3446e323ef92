/*
 * Builds the IExchangeMainViewModel for the main exchange screen by handing
 * ExchangeMainViewModelModule the current ExchangeMainFragment and a DaggerViewModelFactory for
 * ExchangeMainViewModel. No result is cached, so each get resolves both providers and calls the
 * module again.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IExchangeMainViewModel> {
  private final ExchangeMainViewModelModule module;

  private final Provider<ExchangeMainFragment> fragmentProvider;

  /**
   * The module receives the factory that constructs ExchangeMainViewModel, not an instance, and
   * decides how that factory is used for the fragment.
   */
  private final Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider;

  public ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory(
      ExchangeMainViewModelModule module, Provider<ExchangeMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory create(
      ExchangeMainViewModelModule module, Provider<ExchangeMainFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeMainViewModel>> factoryProvider) {
    return new ExchangeMainViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeMainViewModel provideViewModelInterface(
      ExchangeMainViewModelModule instance, ExchangeMainFragment fragment,
      DaggerViewModelFactory<ExchangeMainViewModel> factory) {
    // A null from the module throws NullPointerException through checkNotNull, so injection fails
    // at once instead of leaving a null view model in the fragment.
    IExchangeMainViewModel model = instance.provideViewModelInterface(fragment, factory);
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public IExchangeMainViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
