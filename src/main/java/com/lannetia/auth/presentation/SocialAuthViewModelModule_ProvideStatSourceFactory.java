/*
 * Supplies the String stat source by calling SocialAuthViewModelModule.provideStatSource with the
 * fragment from the fragment provider. The module is held directly, the fragment is fetched on
 * each get(), and a null result is rejected before it is returned.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SocialAuthViewModelModule_ProvideStatSourceFactory implements Factory<String> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideStatSourceFactory(SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return provideStatSource(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideStatSourceFactory create(
      SocialAuthViewModelModule module, Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  public static String provideStatSource(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    String statSource = instance.provideStatSource(fragment);
    // A null String from the module throws a NullPointerException here. A stat source delivered
    // through this factory is therefore never null.
    dagger.internal.Preconditions.checkNotNullFromProvides(statSource);
    return statSource;
  }
}
