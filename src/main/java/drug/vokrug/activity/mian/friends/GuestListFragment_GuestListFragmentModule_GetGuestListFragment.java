/*
 * Declares the Dagger subcomponent that injects GuestListFragment. Its builder is bound into the
 * AndroidInjector factory map under the GuestListFragment.class key, which is how
 * AndroidSupportInjection.inject finds it in onAttach.
 */
package drug.vokrug.activity.mian.friends;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent.class)
public abstract class GuestListFragment_GuestListFragmentModule_GetGuestListFragment {
  /**
   * The private constructor keeps the module from being instantiated; Dagger reads only its
   * abstract bindings.
   */
  private GuestListFragment_GuestListFragmentModule_GetGuestListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GuestListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GuestListFragmentSubcomponent extends AndroidInjector<GuestListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GuestListFragment> {}
  }
}
