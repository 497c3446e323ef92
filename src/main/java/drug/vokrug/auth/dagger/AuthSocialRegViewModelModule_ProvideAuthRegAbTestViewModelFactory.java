/*
 * Dagger factory that, on each get(), pulls an AuthSocialRegFragment and a DaggerViewModelFactory
 * from its two providers and hands them to the module's provideAuthRegAbTestViewModel, returning
 * the IAuthSocialRegFragmentViewModel it yields. The static create and provide methods let callers
 * build the factory, or run the provision directly with already-resolved arguments.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment;
import drug.vokrug.activity.auth.abtest.AuthSocialRegSocialViewModel;
import drug.vokrug.activity.auth.abtest.IAuthSocialRegFragmentViewModel;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory implements Factory {
  private final AuthSocialRegViewModelModule module;

  private final Provider fragmentProvider;

  private final Provider factoryProvider;

  public AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory(
      AuthSocialRegViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory create(
      AuthSocialRegViewModelModule module, Provider fragmentProvider,
      Provider factoryProvider) {
    return new AuthSocialRegViewModelModule_ProvideAuthRegAbTestViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  /**
   * The providers are raw, so their values are cast; a provider returning another type throws
   * ClassCastException on this call.
   */
  @Override
  public IAuthSocialRegFragmentViewModel get() {
    return provideAuthRegAbTestViewModel(module, (AuthSocialRegFragment) fragmentProvider.get(),
        (DaggerViewModelFactory) factoryProvider.get());
  }

  public static IAuthSocialRegFragmentViewModel provideAuthRegAbTestViewModel(
      AuthSocialRegViewModelModule instance, AuthSocialRegFragment fragment,
      DaggerViewModelFactory<AuthSocialRegSocialViewModel> factory) {
    IAuthSocialRegFragmentViewModel model = instance.provideAuthRegAbTestViewModel(fragment, factory);
    // A null from the module method throws NullPointerException rather than being injected.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
