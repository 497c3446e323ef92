/*
 * Gives Dagger an ICommandNavigator that the module builds from the landing fragment. get()
 * resolves the fragment provider on every call and passes the fragment to provideCommandNavigator,
 * which delegates to the module and null-checks the result. The static method can be called
 * directly when the fragment is already at hand.
 */
package com.lannetia.auth.dagger;

import dagger.internal.Factory;

import com.lannetia.auth.presentation.LandingAuthFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class AuthLandingViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final AuthLandingViewModelModule module;

  private final Provider<LandingAuthFragment> fragmentProvider;

  public AuthLandingViewModelModule_ProvideCommandNavigatorFactory(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AuthLandingViewModelModule_ProvideCommandNavigatorFactory create(
      AuthLandingViewModelModule module, Provider<LandingAuthFragment> fragmentProvider) {
    return new AuthLandingViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(AuthLandingViewModelModule module,
      LandingAuthFragment fragment) {
    ICommandNavigator navigator = module.provideCommandNavigator(fragment);
    // A null navigator from the module becomes a NullPointerException here instead of reaching an
    // injection site.
    Preconditions.checkNotNull(navigator);
    return navigator;
  }

  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, fragmentProvider.get());
  }
}
