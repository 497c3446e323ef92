/*
 * Builds FriendsUseCases from five dependencies, each held as a Provider. get() resolves every
 * provider once per call, in constructor-argument order, and passes the results to newInstance,
 * which calls the FriendsUseCases constructor. create is a static route to the same constructor
 * and also leaves the providers unresolved.
 */
package com.lannetia.friends.domain;

import dagger.internal.Factory;

import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FriendsUseCases_Factory implements Factory<FriendsUseCases> {
  /**
   * Providers are stored instead of instances, so nothing is resolved until get() runs.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsRepository> friendsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<INotificationStorageDecorator> notificationStorageProvider;

  public FriendsUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<INotificationStorageDecorator> notificationStorageProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.notificationStorageProvider = notificationStorageProvider;
  }

  @Override
  public FriendsUseCases get() {
    // No instance is cached here, so two get() calls return two distinct FriendsUseCases objects
    // even when every provider returns the same dependencies.
    return newInstance(userUseCasesProvider.get(), friendsRepositoryProvider.get(), configUseCasesProvider.get(), loginServiceProvider.get(), notificationStorageProvider.get());
  }

  public static FriendsUseCases_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<INotificationStorageDecorator> notificationStorageProvider) {
    return new FriendsUseCases_Factory(userUseCasesProvider, friendsRepositoryProvider, configUseCasesProvider, loginServiceProvider, notificationStorageProvider);
  }

  /**
   * newInstance skips the providers and takes values that are already resolved. Its parameter
   * order must match the FriendsUseCases constructor, because the arguments are passed straight
   * through.
   */
  public static FriendsUseCases newInstance(IUserUseCases userUseCases,
      IFriendsRepository friendsRepository, IConfigUseCases configUseCases,
      ILoginService loginService, INotificationStorageDecorator notificationStorage) {
    return new FriendsUseCases(userUseCases, friendsRepository, configUseCases, loginService, notificationStorage);
  }
}
