/*
 * Assembles NotificationCenterUseCases from five collaborators: the notification repository, user
 * use cases, system info, a deep-link navigator and a user navigator. The factory stores one
 * Provider for each. Every get call routes through provideInstance, which resolves all five and
 * builds a new use-case object. create yields a provider-backed factory, and
 * newNotificationCenterUseCases builds directly from resolved instances.
 */
package drug.vokrug.notification.domain;

import dagger.internal.Factory;

import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.notification.data.INotificationCenterRepository;
import drug.vokrug.system.ISystemInfoUseCases;
import drug.vokrug.user.IUserNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class NotificationCenterUseCases_Factory implements Factory<NotificationCenterUseCases> {
  /**
   * Each of the five provider fields stays unresolved until get runs, so building the factory
   * triggers no lookups.
   */
  private final Provider<INotificationCenterRepository> notificationRepositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ISystemInfoUseCases> systemInfoUseCasesProvider;

  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  public NotificationCenterUseCases_Factory(
      Provider<INotificationCenterRepository> notificationRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISystemInfoUseCases> systemInfoUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.systemInfoUseCasesProvider = systemInfoUseCasesProvider;
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
    this.userNavigatorProvider = userNavigatorProvider;
  }

  @Override
  public NotificationCenterUseCases get() {
    return provideInstance(notificationRepositoryProvider, userUseCasesProvider,
        systemInfoUseCasesProvider, deepLinkNavigatorProvider, userNavigatorProvider);
  }

  public static NotificationCenterUseCases provideInstance(
      Provider<INotificationCenterRepository> notificationRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISystemInfoUseCases> systemInfoUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    // All five providers are resolved once per call and passed by position. The order must match
    // the NotificationCenterUseCases constructor, and because the five parameter types all differ,
    // a mismatch fails to compile rather than silently swapping values.
    return new NotificationCenterUseCases(notificationRepositoryProvider.get(),
        userUseCasesProvider.get(), systemInfoUseCasesProvider.get(), deepLinkNavigatorProvider.get(), userNavigatorProvider.get());
  }

  public static NotificationCenterUseCases_Factory create(
      Provider<INotificationCenterRepository> notificationRepositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ISystemInfoUseCases> systemInfoUseCasesProvider,
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider,
      Provider<IUserNavigator> userNavigatorProvider) {
    // This factory has constructor arguments, so unlike the dependency-free factories it is not
    // cached. Each create call returns a new factory.
    return new NotificationCenterUseCases_Factory(notificationRepositoryProvider, userUseCasesProvider, systemInfoUseCasesProvider, deepLinkNavigatorProvider, userNavigatorProvider);
  }

  public static NotificationCenterUseCases newNotificationCenterUseCases(
      INotificationCenterRepository notificationCenterRepository, IUserUseCases userUseCases,
      ISystemInfoUseCases systemInfoUseCases, IDeepLinkNavigator deepLinkNavigator,
      IUserNavigator userNavigator) {
    // Bypasses providers entirely, for callers that already hold the five instances. No lookup or
    // null check happens on this path.
    return new NotificationCenterUseCases(notificationCenterRepository, userUseCases, systemInfoUseCases, deepLinkNavigator, userNavigator);
  }
}
