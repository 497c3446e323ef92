/*
 * Dagger factory that supplies the fans list view model as the IFansListViewModel interface. It
 * passes the FansRatingFragment and a DaggerViewModelFactory for the concrete
 * FansListViewModelImpl to FansListViewModelModule.provideFansListViewModel, and that method
 * decides how the instance is obtained. get() resolves both providers on every call, and a null
 * result is rejected.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class FansListViewModelModule_ProvideFansListViewModelFactory implements Factory<IFansListViewModel> {
  private final FansListViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  /**
   * The factory is typed on the concrete FansListViewModelImpl, while this class's product is the
   * IFansListViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<FansListViewModelImpl>> factoryProvider;

  public FansListViewModelModule_ProvideFansListViewModelFactory(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansListViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFansListViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IFansListViewModel provideInstance(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansListViewModelImpl>> factoryProvider) {
    // Each call resolves the fragment and the factory and then asks the module for the view model
    // again.
    return proxyProvideFansListViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansListViewModelModule_ProvideFansListViewModelFactory create(
      FansListViewModelModule module, Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansListViewModelImpl>> factoryProvider) {
    return new FansListViewModelModule_ProvideFansListViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFansListViewModel proxyProvideFansListViewModel(FansListViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<FansListViewModelImpl> factory) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideFansListViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
