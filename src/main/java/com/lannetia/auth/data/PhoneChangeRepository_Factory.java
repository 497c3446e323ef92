/*
 * Builds a PhoneChangeRepository for Dagger. Each get() obtains a PhoneChangeServerDataSource from
 * its provider and wraps it through newInstance, the same static path a caller can use with a
 * source it already holds.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneChangeRepository_Factory implements Factory<PhoneChangeRepository> {
  private final Provider<PhoneChangeServerDataSource> serverDataSourceProvider;

  public PhoneChangeRepository_Factory(
      Provider<PhoneChangeServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static PhoneChangeRepository_Factory create(
      Provider<PhoneChangeServerDataSource> serverDataSourceProvider) {
    return new PhoneChangeRepository_Factory(serverDataSourceProvider);
  }

  public static PhoneChangeRepository newInstance(PhoneChangeServerDataSource serverDataSource) {
    return new PhoneChangeRepository(serverDataSource);
  }

  @Override
  public PhoneChangeRepository get() {
    // A new repository is made on each call; only the provider decides whether the underlying
    // source is shared.
    return newInstance(serverDataSourceProvider.get());
  }
}
