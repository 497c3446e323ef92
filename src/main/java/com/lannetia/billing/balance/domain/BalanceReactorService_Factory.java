/*
 * Builds BalanceReactorService from four dependencies: config use cases, the balance repository,
 * in-app notification use cases and push notification use cases. The constructor only stores
 * providers. get() resolves all four in that order and hands them to newInstance, which calls the
 * service constructor in the same order. create() is the entry point for wiring providers,
 * newInstance the one for callers that already hold the instances. Each get() returns a new
 * service.
 */
package com.lannetia.billing.balance.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;

public final class BalanceReactorService_Factory implements Factory<BalanceReactorService> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IInAppNotificationsUseCases> inAppNotificationsProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  public BalanceReactorService_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IInAppNotificationsUseCases> inAppNotificationsProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.inAppNotificationsProvider = inAppNotificationsProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
  }

  @Override
  public BalanceReactorService get() {
    // All four providers are queried on every call, so an unscoped provider hands fresh
    // dependencies to each new service.
    return newInstance(configUseCasesProvider.get(), balanceRepositoryProvider.get(), inAppNotificationsProvider.get(), notificationsUseCasesProvider.get());
  }

  public static BalanceReactorService_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IInAppNotificationsUseCases> inAppNotificationsProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    return new BalanceReactorService_Factory(configUseCasesProvider, balanceRepositoryProvider, inAppNotificationsProvider, notificationsUseCasesProvider);
  }

  /**
   * Parameter order mirrors the provider order used in get().
   */
  public static BalanceReactorService newInstance(IConfigUseCases configUseCases,
      IBalanceRepository balanceRepository, IInAppNotificationsUseCases inAppNotifications,
      INotificationsUseCases notificationsUseCases) {
    return new BalanceReactorService(configUseCases, balanceRepository, inAppNotifications, notificationsUseCases);
  }
}
