/*
 * Registers GuestsNotificationListFragment with dagger.android. The module declares a subcomponent
 * for that fragment and binds its Builder into the injector-factory map keyed by the fragment
 * class. This lets the framework locate the right injector when the fragment asks to be injected.
 */
package drug.vokrug.notificationlist.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = GuestsNotificationListFragmentModule_ContributeGuestsNotificationList.GuestsNotificationListFragmentSubcomponent.class
)
public abstract class GuestsNotificationListFragmentModule_ContributeGuestsNotificationList {
  /**
   * The private constructor prevents instances, since Dagger reads only the annotations of this
   * abstract module.
   */
  private GuestsNotificationListFragmentModule_ContributeGuestsNotificationList() {}

  @Binds
  @ClassKey(GuestsNotificationListFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GuestsNotificationListFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent installs GuestsNotificationListModule. That module's bindings apply while
   * injecting this fragment, on top of whatever the parent component exposes.
   */
  @Subcomponent(
    modules = GuestsNotificationListModule.class
  )
  public interface GuestsNotificationListFragmentSubcomponent extends AndroidInjector<GuestsNotificationListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GuestsNotificationListFragment> {}
  }
}
