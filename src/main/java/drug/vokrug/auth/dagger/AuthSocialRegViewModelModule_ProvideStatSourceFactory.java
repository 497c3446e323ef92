/*
 * Dagger factory that yields the String from the module's provideStatSource for the
 * AuthSocialRegFragment resolved on each get(); a null string from the module is rejected with
 * NullPointerException.
 */
package drug.vokrug.auth.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment;

public final class AuthSocialRegViewModelModule_ProvideStatSourceFactory implements Factory {
  private final AuthSocialRegViewModelModule module;

  private final Provider fragmentProvider;

  public AuthSocialRegViewModelModule_ProvideStatSourceFactory(
      AuthSocialRegViewModelModule module, Provider fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AuthSocialRegViewModelModule_ProvideStatSourceFactory create(
      AuthSocialRegViewModelModule module, Provider fragmentProvider) {
    return new AuthSocialRegViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  /**
   * The fragment is fetched from the provider again on every call and is not cached here.
   */
  @Override
  public String get() {
    return provideStatSource(module, (AuthSocialRegFragment) fragmentProvider.get());
  }

  /**
   * Static form for an already-resolved fragment; the same null check applies as through get().
   */
  public static String provideStatSource(AuthSocialRegViewModelModule instance,
      AuthSocialRegFragment fragment) {
    String source = instance.provideStatSource(fragment);
    dagger.internal.Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
