/*
 * Supplies the ITopStreamersViewModel for a TopStreamersBsFragment. It fetches the fragment and a
 * DaggerViewModelFactory from their providers and passes both to the module's provideViewModel.
 * get() does its work through the static provideViewModel, which can also be called directly when
 * the arguments are already at hand. No instance is kept here, so each get() queries both
 * providers and the module again.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.topstreamers.ITopStreamersViewModel;
import drug.vokrug.video.presentation.topstreamers.TopStreamersBsFragment;
import drug.vokrug.video.presentation.topstreamers.TopStreamersViewModel;

public final class TopStreamersBsViewModelModule_ProvideViewModelFactory implements Factory<ITopStreamersViewModel> {
  private final TopStreamersBsViewModelModule module;

  private final Provider<TopStreamersBsFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<TopStreamersViewModel>> factoryProvider;

  public TopStreamersBsViewModelModule_ProvideViewModelFactory(TopStreamersBsViewModelModule module,
      Provider<TopStreamersBsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<TopStreamersViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static TopStreamersBsViewModelModule_ProvideViewModelFactory create(
      TopStreamersBsViewModelModule module, Provider<TopStreamersBsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<TopStreamersViewModel>> factoryProvider) {
    return new TopStreamersBsViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * A null from the module method is turned into a NullPointerException by
   * checkNotNullFromProvides, so a caller never receives null.
   */
  public static ITopStreamersViewModel provideViewModel(TopStreamersBsViewModelModule module,
      TopStreamersBsFragment fragment, DaggerViewModelFactory<TopStreamersViewModel> factory) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, factory));
  }

  @Override
  public ITopStreamersViewModel get() {
    // Java evaluates arguments left to right, so the fragment provider is queried before the
    // factory provider.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
