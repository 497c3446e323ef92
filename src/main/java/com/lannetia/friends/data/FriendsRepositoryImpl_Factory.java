/*
 * Builds FriendsRepositoryImpl from a local and a server data source, each drawn from its own
 * provider when get() runs. The static newInstance lets a caller that already holds both
 * dependencies build the repository directly, without going through the providers.
 */
package com.lannetia.friends.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsRepositoryImpl_Factory implements Factory<FriendsRepositoryImpl> {
  private final Provider<IFriendsLocalDataSource> localDataSourceProvider;

  private final Provider<IFriendsServerDataSource> serverDataSourceProvider;

  public FriendsRepositoryImpl_Factory(Provider<IFriendsLocalDataSource> localDataSourceProvider,
      Provider<IFriendsServerDataSource> serverDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public FriendsRepositoryImpl get() {
    // Both providers are queried on every call, local first and then server, so each repository
    // receives whatever instances the providers hand out at that moment.
    return newInstance(localDataSourceProvider.get(), serverDataSourceProvider.get());
  }

  public static FriendsRepositoryImpl_Factory create(
      Provider<IFriendsLocalDataSource> localDataSourceProvider,
      Provider<IFriendsServerDataSource> serverDataSourceProvider) {
    return new FriendsRepositoryImpl_Factory(localDataSourceProvider, serverDataSourceProvider);
  }

  public static FriendsRepositoryImpl newInstance(IFriendsLocalDataSource localDataSource,
      IFriendsServerDataSource serverDataSource) {
    return new FriendsRepositoryImpl(localDataSource, serverDataSource);
  }
}
