package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.video.presentation.rating.FansRatingFragment;

/**
 * Supplies the fans rating screen's navigation command provider. It uses a factory typed to
 * CommandNavigatorViewModel, the same type as the command navigator factory.
 */
public final class FansRatingViewModelModule_ProvideCommandProviderFactory implements c_2<INavigationCommandProvider> {
  private final FansRatingViewModelModule module;

  private final a_2<FansRatingFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public FansRatingViewModelModule_ProvideCommandProviderFactory(FansRatingViewModelModule module,
      a_2<FansRatingFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Each call reads the fragment and then the factory. Any pairing with the navigator is the
   * module's concern, since nothing is held here.
   */
  @Override
  public INavigationCommandProvider get() {
    return provideCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideCommandProviderFactory create(
      FansRatingViewModelModule module,
      a_2<FansRatingFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Runs the same path without providers, for callers that already hold the module, fragment and
   * factory.
   */
  public static INavigationCommandProvider provideCommandProvider(FansRatingViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    INavigationCommandProvider provider = instance.provideCommandProvider(fragment, factory);
    a.a_2.h(provider);
    return provider;
  }
}
