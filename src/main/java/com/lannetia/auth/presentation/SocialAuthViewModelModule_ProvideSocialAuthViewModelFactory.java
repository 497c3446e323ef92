package com.lannetia.auth.presentation;

import ad.c_2;
import dn.a_2;

import com.lannetia.auth.social.presentation.ISocialAuthViewModel;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

/**
 * Exposes the view model under ISocialAuthViewModel, built by the module from the fragment and a
 * DaggerViewModelFactory of SocialAuthViewModelImpl.
 */
public final class SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory implements c_2<ISocialAuthViewModel> {
  private final SocialAuthViewModelModule module;

  private final a_2<SocialAuthFragment> fragmentProvider;

  private final a_2<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider;

  public SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory(
      SocialAuthViewModelModule module, a_2<SocialAuthFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ISocialAuthViewModel get() {
    // Nothing here caches the model. Whether one instance is shared across calls depends on the
    // module and the factory passed in.
    return provideSocialAuthViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory create(
      SocialAuthViewModelModule module, a_2<SocialAuthFragment> fragmentProvider,
      a_2<DaggerViewModelFactory<SocialAuthViewModelImpl>> factoryProvider) {
    return new SocialAuthViewModelModule_ProvideSocialAuthViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static ISocialAuthViewModel provideSocialAuthViewModel(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment,
      DaggerViewModelFactory<SocialAuthViewModelImpl> factory) {
    ISocialAuthViewModel model = instance.provideSocialAuthViewModel(fragment, factory);
    a.a_2.h(model);
    return model;
  }
}
