/*
 * Binds ProfileInterestsFragment to its own injector subcomponent's factory, so the fragment gets
 * dependencies through an AndroidInjector.
 */
package drug.vokrug.profile.presentation.interests.profile;

import dagger.android.AndroidInjector;

public abstract class ProfileInterestsFragmentModule_GetFragment {
  /**
   * The private constructor keeps the class from being instantiated elsewhere.
   */
  private ProfileInterestsFragmentModule_GetFragment() {
  }

  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileInterestsFragmentSubcomponent.Factory builder);

  public interface ProfileInterestsFragmentSubcomponent extends AndroidInjector<ProfileInterestsFragment> {
    interface Factory extends AndroidInjector.Factory<ProfileInterestsFragment> {
    }
  }
}
