package drug.vokrug.system.component.notification.notifications.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.notifications.INotificationStatsUseCase;
import drug.vokrug.system.component.notification.notifications.domain.NotificationStatsUseCase;

/**
 * Builds INotificationStatsUseCase by handing a concrete NotificationStatsUseCase to the module,
 * which decides what is exposed.
 */
public final class NotificationsModule_GetNotificationStatsUseCaseFactory implements c_2 {
  private final NotificationsModule module;

  private final a_2 useCaseProvider;

  public NotificationsModule_GetNotificationStatsUseCaseFactory(NotificationsModule module,
      a_2 useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static NotificationsModule_GetNotificationStatsUseCaseFactory create(
      NotificationsModule module, a_2 useCaseProvider) {
    return new NotificationsModule_GetNotificationStatsUseCaseFactory(module, useCaseProvider);
  }

  public static INotificationStatsUseCase getNotificationStatsUseCase(NotificationsModule instance,
      NotificationStatsUseCase useCase) {
    INotificationStatsUseCase notificationStatsUseCase = instance.getNotificationStatsUseCase(useCase);
    a.a_2.h(notificationStatsUseCase);
    return notificationStatsUseCase;
  }

  @Override
  public INotificationStatsUseCase get() {
    // The cast expects useCaseProvider to yield a NotificationStatsUseCase. Any other type throws
    // ClassCastException here, when get() is called, not at construction.
    return getNotificationStatsUseCase(module, (NotificationStatsUseCase) useCaseProvider.get());
  }
}
