/*
 * Supplies the INavigationCommandProvider used by FansRatingFragment. It hands the current
 * fragment and a DaggerViewModelFactory for CommandNavigatorViewModel to the module's
 * provideCommandProvider. The result is null-checked before it is returned.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.rating.FansRatingFragment;

public final class FansRatingViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  /**
   * Same factory type as the one consumed by
   * FansRatingViewModelModule_ProvideCommandNavigatorFactory; this class asks the module for the
   * provider-side interface instead.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansRatingViewModelModule_ProvideCommandProviderFactory(FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // Both dependencies are resolved per call, so the value always comes from the fragment the
    // provider currently returns.
    return provideCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideCommandProviderFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(FansRatingViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    INavigationCommandProvider provider = instance.provideCommandProvider(fragment, factory);
    // checkNotNullFromProvides turns a null module result into an immediate exception, so
    // consumers never receive a null command provider.
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
