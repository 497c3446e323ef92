/*
 * Dagger factory that supplies an ICommandNavigator. It delegates to
 * FansListViewModelModule.provideCommandNavigator and passes it the FansRatingFragment and a
 * DaggerViewModelFactory for CommandNavigatorViewModel. get() goes through provideInstance, which
 * resolves both providers on each call. proxyProvideCommandNavigator then calls the module and
 * rejects a null result.
 */
package drug.vokrug.video.presentation.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class FansListViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  /**
   * The module instance is kept because provideCommandNavigator is an instance method on it, not a
   * static one.
   */
  private final FansListViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansListViewModelModule_ProvideCommandNavigatorFactory(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideInstance(FansListViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment and the view model factory are resolved here, at call time, not when this
    // factory is created.
    return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansListViewModelModule_ProvideCommandNavigatorFactory create(
      FansListViewModelModule module, Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansListViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(FansListViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so a null navigator never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
