/*
 * Supplies the Class object that NotificationsModule reports as its action receiver, wrapped as a
 * Dagger Factory; get() and the static getActionReceiverClazz share one path, so both fail the
 * same way on a null result.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NotificationsModule_GetActionReceiverClazzFactory implements Factory {
  private final NotificationsModule module;

  public NotificationsModule_GetActionReceiverClazzFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetActionReceiverClazzFactory create(NotificationsModule module) {
    return new NotificationsModule_GetActionReceiverClazzFactory(module);
  }

  /**
   * Callable without a factory instance, given any module.
   */
  public static Class<?> getActionReceiverClazz(NotificationsModule instance) {
    Class<?> actionReceiverClazz = instance.getActionReceiverClazz();
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(actionReceiverClazz);
    return actionReceiverClazz;
  }

  @Override
  public Class<?> get() {
    return getActionReceiverClazz(module);
  }
}
