/*
 * Registers ProfileDataFragment.SpecificPresentPromoFragment with dagger.android, mapping its
 * class to the builder of its own subcomponent, which then injects each instance of this nested
 * fragment.
 */
package drug.vokrug.activity.profile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProfileDataFragment_ProfileDataFragmentModule_SpecificPresentPromoFragment.SpecificPresentPromoFragmentSubcomponent.class
)
public abstract class ProfileDataFragment_ProfileDataFragmentModule_SpecificPresentPromoFragment {
  private ProfileDataFragment_ProfileDataFragmentModule_SpecificPresentPromoFragment() {}

  /**
   * Each fragment type needs its own map entry, so this entry sits apart from the one for
   * PresentPromoFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.SpecificPresentPromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SpecificPresentPromoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SpecificPresentPromoFragmentSubcomponent extends AndroidInjector<ProfileDataFragment.SpecificPresentPromoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileDataFragment.SpecificPresentPromoFragment> {}
  }
}
