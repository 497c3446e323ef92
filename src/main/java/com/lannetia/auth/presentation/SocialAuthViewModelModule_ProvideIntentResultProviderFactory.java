/*
 * Supplies an IIntentResultProvider by calling
 * SocialAuthViewModelModule.provideIntentResultProvider with the fragment taken from the fragment
 * provider. The module object is stored once, but the fragment is looked up again on each get().
 * The static helper refuses a null result.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.uikit.navigation.IIntentResultProvider;

public final class SocialAuthViewModelModule_ProvideIntentResultProviderFactory implements Factory<IIntentResultProvider> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideIntentResultProviderFactory(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IIntentResultProvider get() {
    return provideIntentResultProvider(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideIntentResultProviderFactory create(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideIntentResultProviderFactory(module, fragmentProvider);
  }

  public static IIntentResultProvider provideIntentResultProvider(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    IIntentResultProvider provider = instance.provideIntentResultProvider(fragment);
    // The null check runs before the value is returned. A module method that returns null raises a
    // NullPointerException during injection instead of passing null on to its consumers.
    dagger.internal.Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
