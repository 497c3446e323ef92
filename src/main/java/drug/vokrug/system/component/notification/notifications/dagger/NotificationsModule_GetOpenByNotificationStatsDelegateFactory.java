package drug.vokrug.system.component.notification.notifications.dagger;

import ad.c_2;

import dn.a_2;

import drug.vokrug.notifications.IOpenByNotificationStatsDelegate;
import drug.vokrug.system.component.notification.notifications.presentation.OpenByNotificationStatsDelegateImpl;

/**
 * Exposes OpenByNotificationStatsDelegateImpl as IOpenByNotificationStatsDelegate by way of the
 * module.
 */
public final class NotificationsModule_GetOpenByNotificationStatsDelegateFactory implements c_2 {
  private final NotificationsModule module;

  private final a_2 delegateProvider;

  public NotificationsModule_GetOpenByNotificationStatsDelegateFactory(
      NotificationsModule module, a_2 delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static NotificationsModule_GetOpenByNotificationStatsDelegateFactory create(
      NotificationsModule module, a_2 delegateProvider) {
    return new NotificationsModule_GetOpenByNotificationStatsDelegateFactory(module, delegateProvider);
  }

  public static IOpenByNotificationStatsDelegate getOpenByNotificationStatsDelegate(
      NotificationsModule instance, OpenByNotificationStatsDelegateImpl delegate) {
    // The module receives the concrete delegate and returns the interface view, which then passes
    // a_2.h.
    IOpenByNotificationStatsDelegate openByNotificationStatsDelegate = instance.getOpenByNotificationStatsDelegate(delegate);
    a.a_2.h(openByNotificationStatsDelegate);
    return openByNotificationStatsDelegate;
  }

  @Override
  public IOpenByNotificationStatsDelegate get() {
    // The cast runs on each call, so a delegateProvider of the wrong type only fails once get() is
    // first invoked.
    return getOpenByNotificationStatsDelegate(module, (OpenByNotificationStatsDelegateImpl) delegateProvider.get());
  }
}
