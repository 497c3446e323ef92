/*
 * Registers a subcomponent whose builder serves as the AndroidInjector factory for
 * LikesAndCommentsNotificationListFragment, keyed by that fragment's class in a multibound map.
 */
package drug.vokrug.notificationlist.presentation.view;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the builder of {@link
 * LikesAndCommentsNotificationListFragmentModule_ContributeGuestNotificationList.LikesAndCommentsNotificationListFragmentSubcomponent}
 * as the injector factory for {@link LikesAndCommentsNotificationListFragment}.
 */
@dagger.Module(subcomponents = LikesAndCommentsNotificationListFragmentModule_ContributeGuestNotificationList.LikesAndCommentsNotificationListFragmentSubcomponent.class)
public abstract class LikesAndCommentsNotificationListFragmentModule_ContributeGuestNotificationList {

  /**
   * The private constructor keeps this abstract module from being instantiated; Dagger reads only
   * its annotations and abstract bindings.
   */
  private LikesAndCommentsNotificationListFragmentModule_ContributeGuestNotificationList() {}

  /**
   * Adds the builder to the map of injector factories under the fragment's class key, and a second
   * binding with the same key would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(LikesAndCommentsNotificationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LikesAndCommentsNotificationListFragmentSubcomponent.Builder builder);

  /** Subcomponent for {@link LikesAndCommentsNotificationListFragment}. */
  @dagger.Subcomponent(modules = {
      LikesAndCommentsNotificationListModule.class
  })
  public interface LikesAndCommentsNotificationListFragmentSubcomponent
      extends AndroidInjector<LikesAndCommentsNotificationListFragment> {
    // The builder inherits its seed and build steps from AndroidInjector.Builder, so a fragment
    // instance must be seeded before the subcomponent is built.
    @dagger.Subcomponent.Builder
    abstract class Builder
        extends AndroidInjector.Builder<LikesAndCommentsNotificationListFragment> {}
  }
}
