/*
 * Dagger factory that supplies an INavigationCommandProvider through
 * FansListViewModelModule.provideCommandProvider. It takes the same inputs as the command
 * navigator factory: the FansRatingFragment and a DaggerViewModelFactory for
 * CommandNavigatorViewModel. Whether both resolve to one view model is decided by the module. Each
 * get() resolves the providers again and calls the module again.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class FansListViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  /**
   * The module is held so that its instance method provideCommandProvider can be called.
   */
  private final FansListViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansListViewModelModule_ProvideCommandProviderFactory(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideInstance(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Both providers are queried on every call. The fragment provider must therefore be able to
    // supply the fragment at the moment this runs.
    return proxyProvideCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansListViewModelModule_ProvideCommandProviderFactory create(
      FansListViewModelModule module, Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansListViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandProvider(FansListViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null result from the module makes checkNotNull throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.provideCommandProvider(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
