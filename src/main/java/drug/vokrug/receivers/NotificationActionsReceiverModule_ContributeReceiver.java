/*
 * Registers NotificationActionsReceiver with dagger.android. A subcomponent is declared for the
 * receiver, and its builder is bound into a map keyed by the receiver's class, so an injector
 * lookup for that class finds a factory that creates the subcomponent.
 */
package drug.vokrug.receivers;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationActionsReceiverModule_ContributeReceiver.NotificationActionsReceiverSubcomponent.class)
public abstract class NotificationActionsReceiverModule_ContributeReceiver {
  private NotificationActionsReceiverModule_ContributeReceiver() {}

  @Binds
  @ClassKey(NotificationActionsReceiver.class)
  @IntoMap
  
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationActionsReceiverSubcomponent.Builder builder);

  
  @Subcomponent
  
  public interface NotificationActionsReceiverSubcomponent extends AndroidInjector<NotificationActionsReceiver> {
    /**
     * An empty builder is enough; AndroidInjector.Builder supplies the seeding and build steps.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationActionsReceiver> {}
  }
}
