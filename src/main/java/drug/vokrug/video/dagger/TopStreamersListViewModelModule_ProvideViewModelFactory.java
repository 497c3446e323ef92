/*
 * Supplies the ITopStreamersListViewModel for a TopStreamersListFragment. get() takes the fragment
 * and a DaggerViewModelFactory for TopStreamersListViewModel from their providers, and the
 * module's provideViewModel turns them into the interface-typed view model. The static
 * provideViewModel carries the actual call and null check, so it works without a factory instance.
 * This class keeps no state beyond its three constructor arguments and recomputes on every get().
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.video.presentation.topstreamers.ITopStreamersListViewModel;
import drug.vokrug.video.presentation.topstreamers.TopStreamersListFragment;
import drug.vokrug.video.presentation.topstreamers.TopStreamersListViewModel;

import dagger.internal.Preconditions;

public final class TopStreamersListViewModelModule_ProvideViewModelFactory implements Factory<ITopStreamersListViewModel> {
  private final TopStreamersListViewModelModule module;

  private final Provider<TopStreamersListFragment> fragmentProvider;

  /**
   * The factory is typed to the concrete TopStreamersListViewModel, while callers receive it only
   * through the ITopStreamersListViewModel interface.
   */
  private final Provider<DaggerViewModelFactory<TopStreamersListViewModel>> factoryProvider;

  public TopStreamersListViewModelModule_ProvideViewModelFactory(
      TopStreamersListViewModelModule module,
      Provider<TopStreamersListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<TopStreamersListViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static TopStreamersListViewModelModule_ProvideViewModelFactory create(
      TopStreamersListViewModelModule module,
      Provider<TopStreamersListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<TopStreamersListViewModel>> factoryProvider) {
    return new TopStreamersListViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ITopStreamersListViewModel provideViewModel(TopStreamersListViewModelModule module,
      TopStreamersListFragment fragment, DaggerViewModelFactory<TopStreamersListViewModel> factory) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(fragment, factory));
  }

  @Override
  public ITopStreamersListViewModel get() {
    // The fragment is fetched before the view-model factory because arguments are evaluated left
    // to right.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
