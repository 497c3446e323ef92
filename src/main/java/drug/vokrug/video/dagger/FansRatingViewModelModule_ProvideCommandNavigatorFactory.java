package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.video.presentation.rating.FansRatingFragment;

/**
 * Supplies the fans rating screen's command navigator. The module builds it from the fragment and
 * a factory typed to CommandNavigatorViewModel.
 */
public final class FansRatingViewModelModule_ProvideCommandNavigatorFactory implements c_2<ICommandNavigator> {
  private final FansRatingViewModelModule module;

  private final a_2<FansRatingFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansRatingViewModelModule_ProvideCommandNavigatorFactory(FansRatingViewModelModule module,
      a_2<FansRatingFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Every call reads both providers anew, so any reuse of one navigator instance is up to the
   * module.
   */
  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideCommandNavigatorFactory create(
      FansRatingViewModelModule module,
      a_2<FansRatingFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * The command provider factory takes the same fragment and factory types. Whether the two
   * results share one object is decided by the module, not here.
   */
  public static ICommandNavigator provideCommandNavigator(FansRatingViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment, factory);
    a.a_2.h(navigator);
    return navigator;
  }
}
