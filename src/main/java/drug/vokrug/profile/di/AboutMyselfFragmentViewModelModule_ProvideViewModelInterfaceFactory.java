package drug.vokrug.profile.di;

import ad.c_2;

import dn.a_2;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragment;
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfFragmentViewModel;
import drug.vokrug.profile.presentation.aboutmyself.IAboutMyselfFragmentViewModel;

/**
 * Nothing is cached here. Every get() fetches from both providers again and calls the module
 * again, so any reuse must come from the providers or the module.
 */
public final class AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory implements c_2 {
  private final AboutMyselfFragmentViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      AboutMyselfFragmentViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory create(
      AboutMyselfFragmentViewModelModule module,
      a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new AboutMyselfFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * This is static so a caller that already holds the module, fragment and factory can build the
   * model without the provider wrappers.
   */
  public static IAboutMyselfFragmentViewModel provideViewModelInterface(
      AboutMyselfFragmentViewModelModule instance, AboutMyselfFragment fragment,
      DaggerViewModelFactory<AboutMyselfFragmentViewModel> factory) {
    IAboutMyselfFragmentViewModel model = instance.provideViewModelInterface(fragment, factory);
    a.a_2.h(model);
    return model;
  }

  @Override
  public IAboutMyselfFragmentViewModel get() {
    return provideViewModelInterface(module, (AboutMyselfFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }
}
