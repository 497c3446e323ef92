/*
 * Supplies the default NotificationInterface from NotificationsModule to the dependency graph.
 * Each get delegates through provideInstance to the module's getDefaultNotificationInterface.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.notifications.domain.NotificationInterface;

public final class NotificationsModule_GetDefaultNotificationInterfaceFactory
    implements Factory<NotificationInterface> {
  private final NotificationsModule module;

  public NotificationsModule_GetDefaultNotificationInterfaceFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public NotificationInterface get() {
    return provideInstance(module);
  }

  /**
   * Static, so code that holds only a module can obtain the value without creating a factory
   * instance.
   */
  public static NotificationInterface provideInstance(NotificationsModule module) {
    return proxyGetDefaultNotificationInterface(module);
  }

  public static NotificationsModule_GetDefaultNotificationInterfaceFactory create(
      NotificationsModule module) {
    return new NotificationsModule_GetDefaultNotificationInterfaceFactory(module);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null, so consumers
   * of this factory never receive null.
   */
  public static NotificationInterface proxyGetDefaultNotificationInterface(
      NotificationsModule instance) {
    return Preconditions.checkNotNull(
        instance.getDefaultNotificationInterface(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
