/*
 * Supplies the activity receiver Class that NotificationsModule returns, through a Dagger Factory
 * whose get() hands the stored module to the static getActivityReceiverClazz.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class NotificationsModule_GetActivityReceiverClazzFactory implements Factory {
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
    // A null module result throws NullPointerException here instead of reaching the dependency
    // graph.
    Preconditions.checkNotNullFromProvides(activityReceiverClazz);
    return activityReceiverClazz;
  }

  @Override
  public Class<?> get() {
    return getActivityReceiverClazz(module);
  }
}
