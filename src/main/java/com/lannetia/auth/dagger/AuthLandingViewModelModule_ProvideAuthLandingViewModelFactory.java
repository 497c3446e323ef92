/*
 * Supplies the landing screen's view model to Dagger. get() pulls the landing fragment and a
 * DaggerViewModelFactory for AuthLandingViewModelImpl from their providers, then hands both to the
 * module's provideAuthLandingViewModel. The static provideAuthLandingViewModel lets a caller that
 * already holds the three inputs skip the providers. Nothing is cached here, so each get() asks
 * both providers again and calls the module again.
 */
package com.lannetia.auth.dagger;

import dagger.internal.Factory;

import com.lannetia.auth.presentation.AuthLandingViewModelImpl;
import com.lannetia.auth.presentation.IAuthLandingViewModel;
import com.lannetia.auth.presentation.LandingAuthFragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory implements Factory<IAuthLandingViewModel> {
  private final AuthLandingViewModelModule module;

  private final Provider<LandingAuthFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider;

  public AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory(
      AuthLandingViewModelModule module,
      Provider<LandingAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  public static AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory create(
      AuthLandingViewModelModule module,
      Provider<LandingAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<AuthLandingViewModelImpl>> factoryProvider) {
    return new AuthLandingViewModelModule_ProvideAuthLandingViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static IAuthLandingViewModel provideAuthLandingViewModel(AuthLandingViewModelModule module,
      LandingAuthFragment fragment, DaggerViewModelFactory<AuthLandingViewModelImpl> factory) {
    IAuthLandingViewModel model = module.provideAuthLandingViewModel(fragment, factory);
    // Rejects a null result from the module with a NullPointerException, so injection sites never
    // receive null for this non-nullable binding.
    Preconditions.checkNotNull(model);
    return model;
  }

  @Override
  public IAuthLandingViewModel get() {
    return provideAuthLandingViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }
}
