package drug.vokrug.system.component.notification.notifications.dagger;

import a.a_2;

import ad.c_2;

/**
 * Same shape as the action receiver factory, but reads getActivityReceiverClazz. No value is
 * stored, so each get() reaches the module afresh.
 */
public final class NotificationsModule_GetActivityReceiverClazzFactory implements c_2 {
  private final NotificationsModule module;

  public NotificationsModule_GetActivityReceiverClazzFactory(NotificationsModule module) {
    this.module = module;
  }

  public static NotificationsModule_GetActivityReceiverClazzFactory create(
      NotificationsModule module) {
    return new NotificationsModule_GetActivityReceiverClazzFactory(module);
  }

  public static Class<?> getActivityReceiverClazz(NotificationsModule instance) {
    Class<?> activityReceiverClazz = instance.getActivityReceiverClazz();
    a_2.h(activityReceiverClazz);
    return activityReceiverClazz;
  }

  @Override
  public Class<?> get() {
    return getActivityReceiverClazz(module);
  }
}
