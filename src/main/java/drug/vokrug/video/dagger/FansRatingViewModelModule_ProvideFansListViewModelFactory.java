/*
 * Supplies the IFansRatingViewModel for FansRatingFragment. Each get() resolves the fragment and a
 * DaggerViewModelFactory for FansRatingViewModelImpl. Both go to the module's
 * provideFansListViewModel, and the result is null-checked. Only the interface type leaves this
 * class, while the factory is typed to the concrete implementation.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.rating.FansRatingFragment;
import drug.vokrug.video.presentation.rating.FansRatingViewModelImpl;
import drug.vokrug.video.presentation.rating.IFansRatingViewModel;

public final class FansRatingViewModelModule_ProvideFansListViewModelFactory implements Factory<IFansRatingViewModel> {
  private final FansRatingViewModelModule module;

  private final Provider<FansRatingFragment> fragmentProvider;

  /**
   * Provides the factory that builds FansRatingViewModelImpl; the module combines it with the
   * fragment to produce the interface instance.
   */
  private final Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider;

  public FansRatingViewModelModule_ProvideFansListViewModelFactory(
      FansRatingViewModelModule module, Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IFansRatingViewModel get() {
    // Resolves the fragment and factory lazily on each call instead of holding them from
    // construction.
    return provideFansListViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static FansRatingViewModelModule_ProvideFansListViewModelFactory create(
      FansRatingViewModelModule module, Provider<FansRatingFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<FansRatingViewModelImpl>> factoryProvider) {
    return new FansRatingViewModelModule_ProvideFansListViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFansRatingViewModel provideFansListViewModel(FansRatingViewModelModule instance,
      FansRatingFragment fragment, DaggerViewModelFactory<FansRatingViewModelImpl> factory) {
    IFansRatingViewModel viewModel = instance.provideFansListViewModel(fragment, factory);
    // Throws if the module returned null, stopping injection here rather than leaving
    // FansRatingFragment with a null view model.
    dagger.internal.Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
