/*
 * Builds an AuthRepository for Dagger by asking the AuthServerDataSource provider for an instance
 * on each get() and passing it to the constructor through newInstance. No instance is kept here,
 * so whether the source is shared depends only on that provider.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthServerDataSource> serverDataSourceProvider;

  public AuthRepository_Factory(Provider<AuthServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static AuthRepository_Factory create(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    return new AuthRepository_Factory(serverDataSourceProvider);
  }

  public static AuthRepository newInstance(AuthServerDataSource serverDataSource) {
    return new AuthRepository(serverDataSource);
  }

  @Override
  public AuthRepository get() {
    return newInstance(serverDataSourceProvider.get());
  }
}
