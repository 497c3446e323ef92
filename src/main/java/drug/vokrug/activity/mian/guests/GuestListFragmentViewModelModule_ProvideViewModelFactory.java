/*
 * Supplies an IGuestListFragmentViewModel by passing the current GuestListFragment and a
 * DaggerViewModelFactory to the module's own provideViewModel method. The instance get() and the
 * static provideViewModel share one path: get() resolves both providers and then delegates to the
 * static method, which does the null check.
 */
package drug.vokrug.activity.mian.guests;

import javax.inject.Provider;

import dagger.internal.Factory;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class GuestListFragmentViewModelModule_ProvideViewModelFactory implements Factory<IGuestListFragmentViewModel> {
  private final GuestListFragmentViewModelModule module;

  private final Provider<GuestListFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<GuestListFragmentViewModel>> factoryProvider;

  public GuestListFragmentViewModelModule_ProvideViewModelFactory(
      GuestListFragmentViewModelModule module,
      Provider<GuestListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GuestListFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IGuestListFragmentViewModel get() {
    // Both providers are resolved on every call and nothing is cached here, so each call yields a
    // fresh model unless the module or the providers reuse one.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static GuestListFragmentViewModelModule_ProvideViewModelFactory create(
      GuestListFragmentViewModelModule module,
      Provider<GuestListFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<GuestListFragmentViewModel>> factoryProvider) {
    return new GuestListFragmentViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IGuestListFragmentViewModel provideViewModel(
      GuestListFragmentViewModelModule instance,
      GuestListFragment fragment,
      DaggerViewModelFactory<GuestListFragmentViewModel> factory) {
    IGuestListFragmentViewModel model = instance.provideViewModel(fragment, factory);
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so the failure
    // surfaces at the provides call.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
