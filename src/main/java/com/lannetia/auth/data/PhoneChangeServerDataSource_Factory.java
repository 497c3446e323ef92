/*
 * Builds a PhoneChangeServerDataSource for Dagger from a single IServerDataSource. get() resolves
 * the provider and passes the result to newInstance, which invokes the constructor. Unlike
 * AuthServerDataSource in the factory above, this data source takes no parser.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class PhoneChangeServerDataSource_Factory implements Factory<PhoneChangeServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public PhoneChangeServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static PhoneChangeServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new PhoneChangeServerDataSource_Factory(serverDataSourceProvider);
  }

  public static PhoneChangeServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new PhoneChangeServerDataSource(serverDataSource);
  }

  @Override
  public PhoneChangeServerDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }
}
