/*
 * Gives Dagger an INavigationCommandProvider derived from the landing fragment. get() fetches the
 * fragment from its provider each time and routes it through provideCommandProvider, which asks
 * the module for the object and null-checks it. Its shape matches the navigator factory above and
 * differs only in the module method called and the type returned.
 */
package com.lannetia.auth.dagger;

import dagger.internal.Factory;

import com.lannetia.auth.presentation.LandingAuthFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

public final class AuthLandingViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final AuthLandingViewModelModule module;

  private final Provider<LandingAuthFragment> fragmentProvider;

  public AuthLandingViewModelModule_ProvideCommandProviderFactory(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AuthLandingViewModelModule_ProvideCommandProviderFactory create(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    return new AuthLandingViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(AuthLandingViewModelModule module,
      LandingAuthFragment fragment) {
    INavigationCommandProvider provider = module.provideCommandProvider(fragment);
    // Fails fast with a NullPointerException if the module returns null.
    Preconditions.checkNotNull(provider);
    return provider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideCommandProvider(module, fragmentProvider.get());
  }
}
