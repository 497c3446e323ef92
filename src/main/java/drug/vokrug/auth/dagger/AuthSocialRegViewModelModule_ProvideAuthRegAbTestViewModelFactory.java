package drug.vokrug.auth.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment;
import drug.vokrug.activity.auth.abtest.AuthSocialRegSocialViewModel;
import drug.vokrug.activity.auth.abtest.IAuthSocialRegFragmentViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Supplies the view model for AuthSocialRegFragment through the module. Every get() calls the
 * module again; nothing is cached here.
 */
public final class AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory implements c_2 {
  private final AuthSocialRegViewModelModule module;

  private final a_2 fragmentProvider;

  private final a_2 factoryProvider;

  public AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory(
      AuthSocialRegViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory create(
      AuthSocialRegViewModelModule module, a_2 fragmentProvider,
      a_2 factoryProvider) {
    return new AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  @Override
  public IAuthSocialRegFragmentViewModel get() {
    // Both casts are checked only at runtime. A provider yielding another type throws
    // ClassCastException here.
    return provideAuthRegAbTestViewModel(module, (AuthSocialRegFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static IAuthSocialRegFragmentViewModel provideAuthRegAbTestViewModel(
      AuthSocialRegViewModelModule instance, AuthSocialRegFragment fragment,
      DaggerViewModelFactory<AuthSocialRegSocialViewModel> factory) {
    // The caller receives the same reference the module returned.
    IAuthSocialRegFragmentViewModel model = instance.provideAuthRegAbTestViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
