/*
 * Registers a dagger.android subcomponent for MyProfileDataFragment, so that injecting that
 * fragment finds its class in the injector-factory map and builds this subcomponent to fill its
 * fields.
 */
package drug.vokrug.activity.profile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MyProfileDataFragment_MyProfileDataFragmentModule_GetMyProfileDataFragment.MyProfileDataFragmentSubcomponent.class
)
public abstract class MyProfileDataFragment_MyProfileDataFragmentModule_GetMyProfileDataFragment {
  private MyProfileDataFragment_MyProfileDataFragmentModule_GetMyProfileDataFragment() {}

  /**
   * The subcomponent's builder serves as the injector factory, and Dagger adds it to the map under
   * the fragment's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(MyProfileDataFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyProfileDataFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MyProfileDataFragmentSubcomponent extends AndroidInjector<MyProfileDataFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyProfileDataFragment> {}
  }
}
