package drug.vokrug.video.presentation.rating;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.rating.bestfans.BestFansRatingFragment;

/**
 * Supplies the INavigationCommandProvider of a BestFansRatingFragment. It takes the same fragment
 * and factory inputs as the command navigator factory, but it calls the module's
 * provideCommandsProvider instead.
 */
public final class BestFansViewModelModule_ProvideCommandsProviderFactory implements ad.c_2 {
  private final BestFansViewModelModule module;

  private final dn.a_2 fragmentProvider;

  private final dn.a_2 factoryProvider;

  public BestFansViewModelModule_ProvideCommandsProviderFactory(BestFansViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // The factory cast to the raw type is unchecked. Its type argument is not verified at runtime.
    return provideCommandsProvider(module, (BestFansRatingFragment) fragmentProvider.get(), (DaggerViewModelFactory) factoryProvider.get());
  }

  public static BestFansViewModelModule_ProvideCommandsProviderFactory create(
      BestFansViewModelModule module,
      dn.a_2 fragmentProvider,
      dn.a_2 factoryProvider) {
    return new BestFansViewModelModule_ProvideCommandsProviderFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Nothing is cached, so every call reaches the module.
   */
  public static INavigationCommandProvider provideCommandsProvider(BestFansViewModelModule instance,
      BestFansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    INavigationCommandProvider provider = instance.provideCommandsProvider(fragment, factory);
    a.a_2.h(provider);
    return provider;
  }
}
