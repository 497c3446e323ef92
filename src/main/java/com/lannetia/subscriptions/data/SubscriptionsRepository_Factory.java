package com.lannetia.subscriptions.data;

import ad.c_2;

import dn.a_2;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

public final class SubscriptionsRepository_Factory implements c_2 {
  private final a_2 localDataSourceProvider;

  private final a_2 serverDataSourceProvider;

  private final a_2 userUseCasesProvider;

  private final a_2 configUseCasesProvider;

  public SubscriptionsRepository_Factory(
      a_2 localDataSourceProvider,
      a_2 serverDataSourceProvider,
      a_2 userUseCasesProvider,
      a_2 configUseCasesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  /**
   * All four providers are resolved on every call, so the repository is never cached here. A
   * provider yielding the wrong type fails with ClassCastException at the cast.
   */
  @Override
  public SubscriptionsRepository get() {
    return newInstance((ISubscriptionsLocalDataSource) localDataSourceProvider.get(),
        (SubscriptionsServerDataSource) serverDataSourceProvider.get(),
        (IUserUseCases) userUseCasesProvider.get(), (IConfigUseCases) configUseCasesProvider.get());
  }

  public static SubscriptionsRepository_Factory create(
      a_2 localDataSourceProvider,
      a_2 serverDataSourceProvider,
      a_2 userUseCasesProvider,
      a_2 configUseCasesProvider) {
    return new SubscriptionsRepository_Factory(localDataSourceProvider, serverDataSourceProvider, userUseCasesProvider, configUseCasesProvider);
  }

  /**
   * Parameter order is local source, server source, user use cases, then config use cases. The
   * constructor and create() take providers in the same order.
   */
  public static SubscriptionsRepository newInstance(ISubscriptionsLocalDataSource localDataSource,
      SubscriptionsServerDataSource serverDataSource, IUserUseCases userUseCases,
      IConfigUseCases configUseCases) {
    return new SubscriptionsRepository(localDataSource, serverDataSource, userUseCases, configUseCases);
  }
}
