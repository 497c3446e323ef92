/*
 * Supplies SubscriptionsRepository objects to Dagger by combining four dependencies: a local data
 * source, a server data source, user use cases and config use cases. The constructor and create
 * only keep the providers. get resolves each one at call time and hands them to newInstance, which
 * constructs a new repository every time. The local source is taken through its
 * ISubscriptionsLocalDataSource interface, while the server source is cast to the concrete
 * SubscriptionsServerDataSource class.
 */
package com.lannetia.subscriptions.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class SubscriptionsRepository_Factory implements Factory {
  private final Provider localDataSourceProvider;

  private final Provider serverDataSourceProvider;

  private final Provider userUseCasesProvider;

  private final Provider configUseCasesProvider;

  public SubscriptionsRepository_Factory(
      Provider localDataSourceProvider,
      Provider serverDataSourceProvider,
      Provider userUseCasesProvider,
      Provider configUseCasesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // Providers are resolved in declaration order, and a provider bound to a different type
    // surfaces here as a ClassCastException.
    return newInstance((ISubscriptionsLocalDataSource) localDataSourceProvider.get(),
        (SubscriptionsServerDataSource) serverDataSourceProvider.get(),
        (IUserUseCases) userUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      Provider localDataSourceProvider,
      Provider serverDataSourceProvider,
      Provider userUseCasesProvider,
      Provider configUseCasesProvider) {
    return new SubscriptionsRepository_Factory(localDataSourceProvider, serverDataSourceProvider, userUseCasesProvider, configUseCasesProvider);
  }

  public static SubscriptionsRepository newInstance(ISubscriptionsLocalDataSource localDataSource,
      SubscriptionsServerDataSource serverDataSource, IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new SubscriptionsRepository(localDataSource, serverDataSource, userUseCases, configUseCases);
  }
}
