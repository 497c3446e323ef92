/*
 * Adds ProfileDataFragment to the dagger.android injector map under its class key, with its own
 * subcomponent whose builder creates an injector for each fragment instance.
 */
package drug.vokrug.activity.profile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProfileDataFragment_ProfileDataFragmentModule_MyProfileDataFragment.ProfileDataFragmentSubcomponent.class
)
public abstract class ProfileDataFragment_ProfileDataFragmentModule_MyProfileDataFragment {
  /**
   * The private constructor keeps this holder of abstract bindings from being instantiated.
   */
  private ProfileDataFragment_ProfileDataFragmentModule_MyProfileDataFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileDataFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileDataFragmentSubcomponent extends AndroidInjector<ProfileDataFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileDataFragment> {}
  }
}
