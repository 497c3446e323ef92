package drug.vokrug.auth.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.activity.auth.abtest.AuthSocialRegFragment;

/**
 * Supplies the stat source string for AuthSocialRegFragment, asking the module on every get().
 */
public final class AuthSocialRegViewModelModule_ProvideStatSourceFactory implements c_2 {
  private final AuthSocialRegViewModelModule module;

  private final a_2 fragmentProvider;

  public AuthSocialRegViewModelModule_ProvideStatSourceFactory(
      AuthSocialRegViewModelModule module, a_2 fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static AuthSocialRegViewModelModule_ProvideStatSourceFactory create(
      AuthSocialRegViewModelModule module, a_2 fragmentProvider) {
    return new AuthSocialRegViewModelModule_ProvideStatSourceFactory(module, fragmentProvider);
  }

  @Override
  public String get() {
    // Throws ClassCastException if the provider yields anything other than an
    // AuthSocialRegFragment.
    return provideStatSource(module, (AuthSocialRegFragment) fragmentProvider.get());
  }

  public static String provideStatSource(AuthSocialRegViewModelModule instance,
      AuthSocialRegFragment fragment) {
    String source = instance.provideStatSource(fragment);
    a.a_2.h(source);
    return source;
  }
}
