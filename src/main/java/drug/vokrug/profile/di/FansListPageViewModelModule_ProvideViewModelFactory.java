/*
 * Supplies the fans list page view model interface. Each get() call fetches the
 * FansListPageFragment and the DaggerViewModelFactory from their providers and hands them to the
 * module's provideViewModel. That method decides how the model is built. Its result is checked for
 * null before being returned.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.fans.FansListPageFragment;
import drug.vokrug.profile.presentation.fans.FansListPageViewModelImpl;
import drug.vokrug.profile.presentation.fans.IFansListPageViewModel;

public final class FansListPageViewModelModule_ProvideViewModelFactory implements Factory {
  private final FansListPageViewModelModule module;

  /**
   * Untyped provider, so it must yield a FansListPageFragment or the cast in get() throws
   * ClassCastException.
   */
  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public FansListPageViewModelModule_ProvideViewModelFactory(FansListPageViewModelModule module,
      Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static FansListPageViewModelModule_ProvideViewModelFactory create(
      FansListPageViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new FansListPageViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IFansListPageViewModel provideViewModel(FansListPageViewModelModule instance,
      FansListPageFragment fragment, DaggerViewModelFactory<FansListPageViewModelImpl> factory) {
    IFansListPageViewModel model = instance.provideViewModel(fragment, factory);
    // A null from the module becomes a NullPointerException here rather than reaching the
    // fragment.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }

  @Override
  public IFansListPageViewModel get() {
    return provideViewModel(module, (FansListPageFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
