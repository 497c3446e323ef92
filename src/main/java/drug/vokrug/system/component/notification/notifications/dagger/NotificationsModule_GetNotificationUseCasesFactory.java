package drug.vokrug.system.component.notification.notifications.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.notifications.push.domain.NotificationsUseCasesImpl;

/**
 * Exposes a NotificationsUsesCasesImpl as INotificationsUseCases through the module.
 */
public final class NotificationsModule_GetNotificationUseCasesFactory implements c_2 {
  private final NotificationsModule module;

  private final a_2 implProvider;

  public NotificationsModule_GetNotificationUseCasesFactory(NotificationsModule module,
      a_2 implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  public static NotificationsModule_GetNotificationUseCasesFactory create(NotificationsModule module,
      a_2 implProvider) {
    return new NotificationsModule_GetNotificationUseCasesFactory(module, implProvider);
  }

  public static INotificationsUseCases getNotificationUseCases(NotificationsModule instance,
      NotificationsUseCasesImpl impl) {
    INotificationsUseCases notificationUseCases = instance.getNotificationUseCases(impl);
    a.a_2.h(notificationUseCases);
    return notificationUseCases;
  }

  @Override
  public INotificationsUseCases get() {
    // implProvider.get() runs on every call, so a new impl may come back each time unless that
    // source reuses one. A wrong type throws ClassCastException here.
    return getNotificationUseCases(module, (NotificationsUseCasesImpl) implProvider.get());
  }
}
