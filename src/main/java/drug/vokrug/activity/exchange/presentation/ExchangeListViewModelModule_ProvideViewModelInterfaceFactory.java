/*
 * Builds the IExchangeListViewModel handed to the exchange list screen: on each get it resolves
 * the fragment and the DaggerViewModelFactory for ExchangeListViewModel, then lets
 * ExchangeListViewModelModule turn the pair into the interface. The module call, not this class,
 * decides how the factory and fragment are combined.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class ExchangeListViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IExchangeListViewModel> {
  private final ExchangeListViewModelModule module;

  private final Provider<ExchangeListFragment> fragmentProvider;

  /**
   * Supplies the factory that constructs ExchangeListViewModel; the module receives this factory
   * rather than a ready view model.
   */
  private final Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider;

  public ExchangeListViewModelModule_ProvideViewModelInterfaceFactory(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ExchangeListViewModelModule_ProvideViewModelInterfaceFactory create(
      ExchangeListViewModelModule module, Provider<ExchangeListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<ExchangeListViewModel>> factoryProvider) {
    return new ExchangeListViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IExchangeListViewModel provideViewModelInterface(
      ExchangeListViewModelModule instance, ExchangeListFragment fragment,
      DaggerViewModelFactory<ExchangeListViewModel> factory) {
    // Null-checked so that a module returning null throws NullPointerException here rather than at
    // first use.
    IExchangeListViewModel model = instance.provideViewModelInterface(fragment, factory);
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public IExchangeListViewModel get() {
    return provideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }
}
