/*
 * Registers the Dagger subcomponent that injects FriendsFragment, binding its builder into the
 * AndroidInjector factory map under the key FriendsFragment.class, where
 * AndroidSupportInjection.inject looks it up.
 */
package drug.vokrug.activity.mian.friends;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FriendsFragment_FriendsFragmentModule_GetFriendFragment.FriendsFragmentSubcomponent.class)
public abstract class FriendsFragment_FriendsFragmentModule_GetFriendFragment {
  /**
   * A private constructor means the module is never instantiated; it only declares bindings.
   */
  private FriendsFragment_FriendsFragmentModule_GetFriendFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FriendsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FriendsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FriendsFragmentSubcomponent extends AndroidInjector<FriendsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FriendsFragment> {}
  }
}
