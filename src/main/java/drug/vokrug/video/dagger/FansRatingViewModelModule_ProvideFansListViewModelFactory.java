package drug.vokrug.video.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl;
import drug.vokrug.video.presentation.rating.IFansRatingViewModel;

/**
 * Supplies the fans rating view model through provideFansListViewModel. The module receives a
 * factory typed to FansRatingViewModelImpl, but callers see only IFansRatingViewModel.
 */
public final class FansRatingViewModelModule_ProvideFansListViewModelFactory implements c_2<IFansRatingViewModel> {
  private final FansRatingViewModelModule module;

  private final a_2<FansRatingFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider;

  public FansRatingViewModelModule_ProvideFansListViewModelFactory(
      FansRatingViewModelModule module, a_2<FansRatingFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Both providers are read again on every call, the fragment first and then the factory. No
   * instance is kept by this class.
   */
  @Override
  public IFansRatingViewModel get() {
    return provideFansListViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideFansListViewModelFactory create(
      FansRatingViewModelModule module, a_2<FansRatingFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideFansListViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Runs the same path without providers, for callers that already hold the module, fragment and
   * factory.
   */
  public static IFansRatingViewModel provideFansListViewModel(FansRatingViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<FansRatingViewModelImpl> factory) {
    IFansRatingViewModel viewModel = instance.provideFansListViewModel(fragment, factory);
    a.a_2.h(viewModel);
    return viewModel;
  }
}
