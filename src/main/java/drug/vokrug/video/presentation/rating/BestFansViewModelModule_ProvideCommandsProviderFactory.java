/*
 * Supplies the navigation command provider for the best-fans rating screen. It takes the same
 * fragment and factory inputs as the command navigator binding, and the module method builds the
 * result. The result is checked for null before it is returned. Nothing is cached, so every get()
 * call reaches the module again.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;

public final class BestFansViewModelModule_ProvideCommandsProviderFactory implements dagger.internal.Factory {
  private final BestFansViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  private final javax.inject.Provider factoryProvider;

  public BestFansViewModelModule_ProvideCommandsProviderFactory(BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // The fragment and the factory are resolved fresh on each call. The factory cast to the
    // generic parameter is unchecked.
    return provideCommandsProvider(module, (BestFansRatingFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideCommandsProviderFactory create(
      BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    return new BestFansViewModelModule_ProvideCommandsProviderFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * The module builds the provider from the fragment and a factory of CommandNavigatorViewModel. A
   * null return throws a NullPointerException instead of flowing into the injected code.
   */
  public static INavigationCommandProvider provideCommandsProvider(BestFansViewModelModule instance,
      BestFansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    INavigationCommandProvider provider = instance.provideCommandsProvider(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
