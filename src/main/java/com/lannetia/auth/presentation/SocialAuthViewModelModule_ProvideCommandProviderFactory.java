package com.lannetia.auth.presentation;

import ad.c_2;
import dn.a_2;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

/**
 * The command provider is built by SocialAuthViewModelModule from a SocialAuthFragment, so a
 * fragment must be obtainable whenever one is requested.
 */
public final class SocialAuthViewModelModule_ProvideCommandProviderFactory implements c_2<INavigationCommandProvider> {
  private final SocialAuthViewModelModule module;

  private final a_2<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideCommandProviderFactory(
      SocialAuthViewModelModule module,
      a_2<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    // The fragment is fetched again on every call, and the result is not cached by this class.
    return provideCommandProvider(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideCommandProviderFactory create(
      SocialAuthViewModelModule module,
      a_2<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    INavigationCommandProvider provider = instance.provideCommandProvider(fragment);
    a.a_2.h(provider);
    return provider;
  }
}
