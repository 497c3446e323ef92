/*
 * Registers ProfileDataFragment.PresentPromoFragment with dagger.android, so that injecting this
 * nested fragment looks up its class and builds the subcomponent declared below to fill its
 * fields.
 */
package drug.vokrug.activity.profile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProfileDataFragment_ProfileDataFragmentModule_PresentPromoFragment.PresentPromoFragmentSubcomponent.class
)
public abstract class ProfileDataFragment_ProfileDataFragmentModule_PresentPromoFragment {
  private ProfileDataFragment_ProfileDataFragmentModule_PresentPromoFragment() {}

  /**
   * The key is the nested class, so only PresentPromoFragment instances resolve to this builder,
   * not the outer fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileDataFragment.PresentPromoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PresentPromoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PresentPromoFragmentSubcomponent extends AndroidInjector<ProfileDataFragment.PresentPromoFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileDataFragment.PresentPromoFragment> {}
  }
}
