/*
 * Binds NotificationsUseCasesImpl to INotificationsUseCases: get() asks implProvider for the
 * implementation, passes it to the module's getNotificationUseCases, and the null-checked result
 * is what callers receive.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl;

public final class NotificationsModule_GetNotificationUseCasesFactory implements Factory {
  private final NotificationsModule module;

  /**
   * Untyped Provider; its value must be a NotificationsUseCasesImpl or the cast in get() fails.
   */
  private final Provider implProvider;

  public NotificationsModule_GetNotificationUseCasesFactory(NotificationsModule module,
      Provider implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static NotificationsModule_GetNotificationUseCasesFactory create(NotificationsModule module,
      Provider implProvider) {
    return new NotificationsModule_GetNotificationUseCasesFactory(module, implProvider);
  }

  public static INotificationsUseCases getNotificationUseCases(NotificationsModule instance,
      NotificationsUseCasesImpl impl) {
    INotificationsUseCases notificationUseCases = instance.getNotificationUseCases(impl);
    // A null from the module throws NullPointerException here rather than reaching code that
    // injects INotificationsUseCases.
    dagger.internal.Preconditions.checkNotNullFromProvides(notificationUseCases);
    return notificationUseCases;
  }

  @Override
  public INotificationsUseCases get() {
    return getNotificationUseCases(module, (NotificationsUseCasesImpl) implProvider.get());
  }
}
