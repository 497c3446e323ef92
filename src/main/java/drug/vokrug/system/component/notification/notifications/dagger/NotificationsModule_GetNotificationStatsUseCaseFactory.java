/*
 * Turns a NotificationStatsUseCase into the INotificationStatsUseCase binding: get() first pulls a
 * concrete use case from useCaseProvider, then hands it to the module's
 * getNotificationStatsUseCase, and the returned interface must not be null.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.notifications.INotificationStatsUseCase;
import drug.vokrug.system.component.notification.notifications.domain.NotificationStatsUseCase;

public final class NotificationsModule_GetNotificationStatsUseCaseFactory implements Factory {
  private final NotificationsModule module;

  /**
   * Raw Provider, so its value is cast in get(); anything other than a NotificationStatsUseCase
   * there throws ClassCastException.
   */
  private final Provider useCaseProvider;

  public NotificationsModule_GetNotificationStatsUseCaseFactory(NotificationsModule module,
      Provider useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static NotificationsModule_GetNotificationStatsUseCaseFactory create(
      NotificationsModule module, Provider useCaseProvider) {
    return new NotificationsModule_GetNotificationStatsUseCaseFactory(module, useCaseProvider);
  }

  public static INotificationStatsUseCase getNotificationStatsUseCase(NotificationsModule instance,
      NotificationStatsUseCase useCase) {
    INotificationStatsUseCase notificationStatsUseCase = instance.getNotificationStatsUseCase(useCase);
    dagger.internal.Preconditions.checkNotNullFromProvides(notificationStatsUseCase);
    return notificationStatsUseCase;
  }

  @Override
  public INotificationStatsUseCase get() {
    // The provider is queried on every call, so each call gets whatever useCaseProvider yields at
    // that moment.
    return getNotificationStatsUseCase(module, (NotificationStatsUseCase) useCaseProvider.get());
  }
}
