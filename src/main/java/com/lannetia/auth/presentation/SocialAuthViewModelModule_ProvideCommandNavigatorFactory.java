/*
 * Supplies an ICommandNavigator by passing a SocialAuthFragment to
 * SocialAuthViewModelModule.provideCommandNavigator. The module instance is held directly, while
 * the fragment is fetched from its provider on each get(). The static helper then checks the
 * module's result for null before returning it.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class SocialAuthViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final SocialAuthViewModelModule module;

  private final Provider<SocialAuthFragment> fragmentProvider;

  public SocialAuthViewModelModule_ProvideCommandNavigatorFactory(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, fragmentProvider.get());
  }

  public static SocialAuthViewModelModule_ProvideCommandNavigatorFactory create(
      SocialAuthViewModelModule module,
      Provider<SocialAuthFragment> fragmentProvider) {
    return new SocialAuthViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator provideCommandNavigator(SocialAuthViewModelModule instance,
      SocialAuthFragment fragment) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing navigator therefore fails here, at injection time, instead of later inside the view
    // model.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
