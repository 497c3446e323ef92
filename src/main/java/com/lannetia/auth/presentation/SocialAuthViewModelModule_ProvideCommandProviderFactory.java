/*
 * Supplies an INavigationCommandProvider by handing the current SocialAuthFragment to
 * SocialAuthViewModelModule.provideCommandProvider. get() fetches the fragment from its provider
 * on each call. The held module builds the value, and the static helper checks it for null before
 * returning it.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

public final class SocialAuthViewModelModule_ProvideCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideCommandProviderFactory(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideCommandProvider(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideCommandProviderFactory create(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideCommandProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideCommandProvider(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    INavigationCommandProvider provider = instance.provideCommandProvider(fragment);
    // A null from the module throws a NullPointerException here. That failure points at the
    // module's provides method rather than at whatever code would later use the command provider.
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
