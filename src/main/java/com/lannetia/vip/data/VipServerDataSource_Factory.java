/*
 * Dagger factory that wraps an IServerDataSource into a VipServerDataSource. get() resolves the
 * provider on each call and forwards the result to newInstance. The static create and newInstance
 * let callers build either the factory or the instance directly.
 */
package com.lannetia.vip.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class VipServerDataSource_Factory implements Factory {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public VipServerDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public VipServerDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static VipServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new VipServerDataSource_Factory(serverDataSourceProvider);
  }

  public static VipServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new VipServerDataSource(serverDataSource);
  }
}
