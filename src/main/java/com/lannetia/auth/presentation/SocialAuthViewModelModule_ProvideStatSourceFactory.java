package com.lannetia.auth.presentation;

import ad.c_2;
import dn.a_2;

/**
 * Derives a String from the fragment through SocialAuthViewModelModule.
 */
public final class SocialAuthViewModelModule_ProvideStatSourceFactory implements c_2<String> {
  private final SocialAuthViewModelModule module;

  private final a_2<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideStatSourceFactory(SocialAuthViewModelModule module,
      a_2<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // Recomputed from the fragment on every call, so its value can change if the fragment's state
    // does.
    return provideStatSource(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideStatSourceFactory create(
      SocialAuthViewModelModule module, a_2<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String provideStatSource(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    String statSource = instance.provideStatSource(fragment);
    a.a_2.h(statSource);
    return statSource;
  }
}
