/*
 * Supplies the ISocialAuthViewModel by passing a SocialAuthFragment and a DaggerViewModelFactory
 * for SocialAuthViewModelImpl to SocialAuthViewModelModule.provideSocialAuthViewModel. On every
 * get(), the fragment and the factory are fetched fresh from their providers, while the module
 * instance is held directly. The static helper rejects a null model.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.lannetia.auth.social.presentation.ISocialAuthViewModel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

public final class SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory implements Factory<ISocialAuthViewModel> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  /**
   * This factory is typed to the concrete SocialAuthViewModelImpl, while this class exposes the
   * result only as the ISocialAuthViewModel interface. How the fragment and the factory are
   * combined is decided inside the module.
   */
  private final Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider;

  public SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISocialAuthViewModel get() {
    return provideSocialAuthViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory create(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    return new SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ISocialAuthViewModel provideSocialAuthViewModel(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment,
      DaggerViewModelFactory<SocialAuthViewModelImpl> factory) {
    ISocialAuthViewModel model = instance.provideSocialAuthViewModel(fragment, factory);
    // A null model from the module throws a NullPointerException here. Classes injected with
    // ISocialAuthViewModel therefore receive a non-null value through this path.
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
