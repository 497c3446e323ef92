/*
 * Registers NotificationCenterMainFragment with dagger.android. The module declares a subcomponent
 * for that fragment and binds the subcomponent's Builder into the injector-factory map under the
 * fragment's class key. The framework can then find how to inject the fragment by its class.
 */
package drug.vokrug.notification.presentation.view;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment.NotificationCenterMainFragmentSubcomponent.class
)
public abstract class NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment {
  /**
   * The private constructor blocks instantiation. Dagger reads only this abstract module's
   * annotations.
   */
  private NotificationCenterMainFragmentModule_ContributeNotificationCenterMainFragment() {}

  @Binds
  @ClassKey(NotificationCenterMainFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationCenterMainFragmentSubcomponent.Builder builder);

  /**
   * This subcomponent lists no modules of its own, so injecting the fragment can use only bindings
   * visible from its parent component.
   */
  @Subcomponent
  public interface NotificationCenterMainFragmentSubcomponent extends AndroidInjector<NotificationCenterMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationCenterMainFragment> {}
  }
}
