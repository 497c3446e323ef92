/*
 * Supplies the ICommandNavigator used by FansRatingFragment. Each get() resolves the fragment and
 * a DaggerViewModelFactory for CommandNavigatorViewModel. The module's provideCommandNavigator
 * builds the navigator from them, and the result is null-checked before it is returned.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.rating.FansRatingFragment;

public final class FansRatingViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  /**
   * The same factory type also feeds FansRatingViewModelModule_ProvideCommandProviderFactory,
   * which yields an INavigationCommandProvider instead of an ICommandNavigator.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansRatingViewModelModule_ProvideCommandNavigatorFactory(FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The fragment and factory are pulled from their providers only now, so nothing is resolved
    // until a navigator is actually requested.
    return provideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideCommandNavigatorFactory create(
      FansRatingViewModelModule module,
      Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideCommandNavigator(FansRatingViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    // A null navigator from the module throws at this point rather than being injected and failing
    // on its first navigation call.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
