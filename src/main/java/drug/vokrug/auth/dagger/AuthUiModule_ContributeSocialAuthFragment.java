/*
 * Declares SocialAuthFragmentSubcomponent, whose Factory builds an AndroidInjector per instance,
 * and an abstract method returning that Factory as AndroidInjector.Factory.
 */
package drug.vokrug.auth.dagger;

import dagger.android.AndroidInjector;

public abstract class AuthUiModule_ContributeSocialAuthFragment {
  private AuthUiModule_ContributeSocialAuthFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      AuthUiModule_ContributeSocialAuthFragment.SocialAuthFragmentSubcomponent.Factory builder);

  public interface SocialAuthFragmentSubcomponent extends AndroidInjector {
    /**
     * inject accepts any Object, since the interface uses raw types.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
