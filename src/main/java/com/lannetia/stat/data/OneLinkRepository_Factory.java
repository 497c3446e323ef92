/*
 * Builds OneLinkRepository objects for Dagger around an IOneLinkDataSource taken from the held
 * provider.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneLinkRepository_Factory implements Factory<OneLinkRepository> {
  private final Provider<IOneLinkDataSource> dataSourceProvider;

  public OneLinkRepository_Factory(Provider<IOneLinkDataSource> provider) {
    this.dataSourceProvider = provider;
  }

  public static OneLinkRepository_Factory create(Provider<IOneLinkDataSource> provider) {
    return new OneLinkRepository_Factory(provider);
  }

  public static OneLinkRepository newInstance(IOneLinkDataSource iOneLinkDataSource) {
    return new OneLinkRepository(iOneLinkDataSource);
  }

  @Override // javax.inject.Provider
  public OneLinkRepository get() {
    // Resolves the data source on every call, so each repository gets whatever the provider
    // returns then.
    return newInstance(this.dataSourceProvider.get());
  }
}
