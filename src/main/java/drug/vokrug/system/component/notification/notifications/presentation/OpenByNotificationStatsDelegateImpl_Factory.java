/*
 * Dagger factory that builds OpenByNotificationStatsDelegateImpl objects, taking the notification
 * stats use case from a provider each time get is called.
 */
package drug.vokrug.system.component.notification.notifications.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.notifications.INotificationStatsUseCase;

public final class OpenByNotificationStatsDelegateImpl_Factory implements Factory<OpenByNotificationStatsDelegateImpl> {
  private final Provider<INotificationStatsUseCase> notificationStatsUseCasesProvider;

  public OpenByNotificationStatsDelegateImpl_Factory(
      Provider<INotificationStatsUseCase> notificationStatsUseCasesProvider) {
    this.notificationStatsUseCasesProvider = notificationStatsUseCasesProvider;
  }

  @Override
  public OpenByNotificationStatsDelegateImpl get() {
    // A fresh provider value is fetched on every call, so each get returns a new delegate
    // instance.
    return newInstance(notificationStatsUseCasesProvider.get());
  }

  public static OpenByNotificationStatsDelegateImpl_Factory create(
      Provider<INotificationStatsUseCase> notificationStatsUseCasesProvider) {
    return new OpenByNotificationStatsDelegateImpl_Factory(notificationStatsUseCasesProvider);
  }

  /**
   * Static path that builds a delegate directly from a ready use case, bypassing the provider.
   */
  public static OpenByNotificationStatsDelegateImpl newInstance(
      INotificationStatsUseCase notificationStatsUseCases) {
    return new OpenByNotificationStatsDelegateImpl(notificationStatsUseCases);
  }
}
