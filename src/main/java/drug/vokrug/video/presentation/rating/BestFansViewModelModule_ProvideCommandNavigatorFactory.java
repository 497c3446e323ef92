/*
 * Supplies the command navigator for the best-fans rating screen. get() takes the fragment and a
 * view model factory from providers, and provideCommandNavigator hands both to the module's
 * method. A null result is rejected before it is returned. Each get() call asks the module again
 * rather than caching the result.
 */
package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;

public final class BestFansViewModelModule_ProvideCommandNavigatorFactory implements dagger.internal.Factory {
  private final BestFansViewModelModule module;

  private final javax.inject.Provider fragmentProvider;

  private final javax.inject.Provider factoryProvider;

  public BestFansViewModelModule_ProvideCommandNavigatorFactory(BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The raw factory is cast to the generic parameter without a check, so the factory's element
    // type is not verified here.
    return provideCommandNavigator(module, (BestFansRatingFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideCommandNavigatorFactory create(
      BestFansViewModelModule module,
      javax.inject.Provider fragmentProvider,
      javax.inject.Provider factoryProvider) {
    return new BestFansViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Delegates to the module, then rejects a null result. checkNotNullFromProvides throws a
   * NullPointerException, so a module returning null fails right here rather than later at the
   * call site.
   */
  public static ICommandNavigator provideCommandNavigator(BestFansViewModelModule instance,
      BestFansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
