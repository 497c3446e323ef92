/*
 * Registers CommonNotificationListFragment with dagger.android. The module declares a subcomponent
 * for that fragment and binds its Builder into the injector-factory map under the fragment's class
 * key. Injection requests for the fragment are resolved through that entry.
 */
package drug.vokrug.notificationlist.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CommonNotificationListFragmentModule_ContributeCommonNotificationList.CommonNotificationListFragmentSubcomponent.class
)
public abstract class CommonNotificationListFragmentModule_ContributeCommonNotificationList {
  /**
   * The private constructor keeps this abstract module from being instantiated. Dagger uses only
   * its annotations.
   */
  private CommonNotificationListFragmentModule_ContributeCommonNotificationList() {}

  @Binds
  @ClassKey(CommonNotificationListFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommonNotificationListFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent installs CommonNotificationListModule. Bindings from that module are
   * therefore available while injecting this fragment, in addition to those inherited from the
   * parent component.
   */
  @Subcomponent(
    modules = CommonNotificationListModule.class
  )
  public interface CommonNotificationListFragmentSubcomponent extends AndroidInjector<CommonNotificationListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommonNotificationListFragment> {}
  }
}
