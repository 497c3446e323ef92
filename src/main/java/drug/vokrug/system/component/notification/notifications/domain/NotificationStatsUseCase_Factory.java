/*
 * Creates NotificationStatsUseCase objects, which need no dependencies, through one shared factory
 * instance held in a lazily loaded nested class.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import dagger.internal.Factory;

public final class NotificationStatsUseCase_Factory implements Factory {
  private static final class NotificationStatsUseCaseHolder {
    static final NotificationStatsUseCase_Factory INSTANCE = new NotificationStatsUseCase_Factory();
  }

  @Override
  public NotificationStatsUseCase get() {
    // No caching: each get() builds a new use case.
    return newInstance();
  }

  public static NotificationStatsUseCase_Factory create() {
    return NotificationStatsUseCaseHolder.INSTANCE;
  }

  public static NotificationStatsUseCase newInstance() {
    return new NotificationStatsUseCase();
  }
}
