package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;

/**
 * Supplies the ICommandNavigator of a BestFansRatingFragment. The module decides which navigator
 * that is.
 */
public final class BestFansViewModelModule_ProvideCommandNavigatorFactory implements ad.c_2 {
  private final BestFansViewModelModule module;

  private final dn.a_2 fragmentProvider;

  private final dn.a_2 factoryProvider;

  public BestFansViewModelModule_ProvideCommandNavigatorFactory(BestFansViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    // The raw DaggerViewModelFactory cast is unchecked. A factory for a type other than
    // CommandNavigatorViewModel passes here and fails only when it is used.
    return provideCommandNavigator(module, (BestFansRatingFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideCommandNavigatorFactory create(
      BestFansViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    return new BestFansViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Nothing is cached here, so each call asks the module again.
   */
  public static ICommandNavigator provideCommandNavigator(BestFansViewModelModule instance,
      BestFansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    a.a_2.h(navigator);
    return navigator;
  }
}
