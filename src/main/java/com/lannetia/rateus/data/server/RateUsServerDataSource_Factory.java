/*
 * Supplies RateUsServerDataSource objects to Dagger by taking an IServerDataSource from the held
 * provider and passing it to the constructor; each get call builds a new data source.
 */
package com.lannetia.rateus.data.server;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class RateUsServerDataSource_Factory implements Factory<RateUsServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public RateUsServerDataSource_Factory(Provider<IServerDataSource> provider) {
    this.serverDataSourceProvider = provider;
  }

  public static RateUsServerDataSource_Factory create(Provider<IServerDataSource> provider) {
    return new RateUsServerDataSource_Factory(provider);
  }

  /**
   * Builds directly from an already-resolved dependency, bypassing the provider; get routes
   * through here so both paths construct the same way.
   */
  public static RateUsServerDataSource newInstance(IServerDataSource iServerDataSource) {
    return new RateUsServerDataSource(iServerDataSource);
  }

  @Override // javax.inject.Provider
  public RateUsServerDataSource get() {
    // The provider is asked again on every call, so each instance wraps whatever the provider
    // returns at that moment.
    return newInstance(this.serverDataSourceProvider.get());
  }
}
