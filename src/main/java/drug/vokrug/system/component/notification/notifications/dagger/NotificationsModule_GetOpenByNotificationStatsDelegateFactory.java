/*
 * Supplies IOpenByNotificationStatsDelegate by way of NotificationsModule: a Provider yields the
 * concrete OpenByNotificationStatsDelegateImpl, the module maps it to the interface, and the
 * static method checks the outcome. The module and delegateProvider are fixed at construction,
 * while get() reads delegateProvider anew each time it runs.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.notifications.IOpenByNotificationStatsDelegate;
import drug.vokrug.system.component.notification.notifications.presentation.OpenByNotificationStatsDelegateImpl;

public final class NotificationsModule_GetOpenByNotificationStatsDelegateFactory implements Factory {
  private final NotificationsModule module;

  /**
   * Raw Provider whose value is cast to OpenByNotificationStatsDelegateImpl in get(); a value of
   * another type ends in ClassCastException.
   */
  private final Provider delegateProvider;

  public NotificationsModule_GetOpenByNotificationStatsDelegateFactory(
      NotificationsModule module, Provider delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static NotificationsModule_GetOpenByNotificationStatsDelegateFactory create(
      NotificationsModule module, Provider delegateProvider) {
    return new NotificationsModule_GetOpenByNotificationStatsDelegateFactory(module, delegateProvider);
  }

  public static IOpenByNotificationStatsDelegate getOpenByNotificationStatsDelegate(
      NotificationsModule instance, OpenByNotificationStatsDelegateImpl delegate) {
    // The module receives the concrete delegate and returns the interface view, which then passes
    // Preconditions.checkNotNullFromProvides.
    IOpenByNotificationStatsDelegate openByNotificationStatsDelegate = instance.getOpenByNotificationStatsDelegate(delegate);
    dagger.internal.Preconditions.checkNotNullFromProvides(openByNotificationStatsDelegate);
    return openByNotificationStatsDelegate;
  }

  @Override
  public IOpenByNotificationStatsDelegate get() {
    // The provider runs before the module method, since it supplies that method's argument.
    return getOpenByNotificationStatsDelegate(module, (OpenByNotificationStatsDelegateImpl) delegateProvider.get());
  }
}
