/*
 * Dagger factory that resolves an AuthSocialRegFragment from its provider on each get() and asks
 * the module for the ICommandNavigator built from that fragment, refusing a null result.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment;
import drug.vokrug.uikit.navigation.ICommandNavigator;

public final class AuthSocialRegViewModelModule_ProvideCommandNavigatorFactory implements Factory {
  private final AuthSocialRegViewModelModule module;

  private final Provider fragmentProvider;

  public AuthSocialRegViewModelModule_ProvideCommandNavigatorFactory(
      AuthSocialRegViewModelModule module, Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AuthSocialRegViewModelModule_ProvideCommandNavigatorFactory create(
      AuthSocialRegViewModelModule module, Provider fragmentProvider) {
    return new AuthSocialRegViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  /**
   * The raw provider value is cast to AuthSocialRegFragment, so a mismatched binding fails here
   * with ClassCastException.
   */
  @Override
  public ICommandNavigator get() {
    return provideCommandNavigator(module, (AuthSocialRegFragment) fragmentProvider.get());
  }

  public static ICommandNavigator provideCommandNavigator(AuthSocialRegViewModelModule instance,
      AuthSocialRegFragment fragment) {
    ICommandNavigator navigator = instance.provideCommandNavigator(fragment);
    // Throws NullPointerException if the module returned null, so no null navigator is handed out.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }
}
