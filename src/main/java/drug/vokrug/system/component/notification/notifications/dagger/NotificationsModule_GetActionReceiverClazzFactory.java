package drug.vokrug.system.component.notification.notifications.dagger;

import a.a_2;

import ad.c_2;

/**
 * Supplies the action receiver class from NotificationsModule. Nothing is cached, so every get()
 * asks the module again.
 */
public final class NotificationsModule_GetActionReceiverClazzFactory implements c_2 {
  private final NotificationsModule module;

  public NotificationsModule_GetActionReceiverClazzFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetActionReceiverClazzFactory create(NotificationsModule module) {
    return new NotificationsModule_GetActionReceiverClazzFactory(module);
  }

  public static Class<?> getActionReceiverClazz(NotificationsModule instance) {
    Class<?> actionReceiverClazz = instance.getActionReceiverClazz();
    // The module's result passes through a_2.h before it is returned.
    a_2.h(actionReceiverClazz);
    return actionReceiverClazz;
  }

  @Override
  public Class<?> get() {
    return getActionReceiverClazz(module);
  }
}
