/*
 * Dagger factory that builds a VipRepository from a VipServerDataSource provider. get() resolves
 * the provider on each call and passes the result to newInstance, which callers that already hold
 * a data source can call directly.
 */
package com.lannetia.vip.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipRepository_Factory implements Factory {
  private final Provider<VipServerDataSource> serverDataSourceProvider;

  public VipRepository_Factory(Provider<VipServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public VipRepository get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static VipRepository_Factory create(
      Provider<VipServerDataSource> serverDataSourceProvider) {
    return new VipRepository_Factory(serverDataSourceProvider);
  }

  public static VipRepository newInstance(VipServerDataSource serverDataSource) {
    return new VipRepository(serverDataSource);
  }
}
