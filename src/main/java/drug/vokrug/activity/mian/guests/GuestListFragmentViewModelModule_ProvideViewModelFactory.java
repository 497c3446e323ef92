package drug.vokrug.activity.mian.guests;

import dn.a_2;

import ad.c_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Hands out the fragment's view model by passing the fragment and factory to the module.
 */
public final class GuestListFragmentViewModelModule_ProvideViewModelFactory implements c_2<IGuestListFragmentViewModel> {
  private final GuestListFragmentViewModelModule module;

  private final a_2<GuestListFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<GuestListFragmentViewModel>> factoryProvider;

  public GuestListFragmentViewModelModule_ProvideViewModelFactory(
      GuestListFragmentViewModelModule module,
      a_2<GuestListFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<GuestListFragmentViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IGuestListFragmentViewModel get() {
    // Both providers are queried on every get(), so the module is asked again each call; nothing
    // is cached here.
    return provideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static GuestListFragmentViewModelModule_ProvideViewModelFactory create(
      GuestListFragmentViewModelModule module,
      a_2<GuestListFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<GuestListFragmentViewModel>> factoryProvider) {
    return new GuestListFragmentViewModelModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * Static entry point that lets callers supply the fragment and factory directly, bypassing the
   * providers.
   */
  public static IGuestListFragmentViewModel provideViewModel(
      GuestListFragmentViewModelModule instance,
      GuestListFragment fragment,
      DaggerViewModelFactory<GuestListFragmentViewModel> factory) {
    IGuestListFragmentViewModel model = instance.provideViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
