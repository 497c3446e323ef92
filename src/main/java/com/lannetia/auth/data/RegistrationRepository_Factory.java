/*
 * Builds a RegistrationRepository for Dagger from an AuthServerDataSource, the same source type
 * that AuthRepository_Factory uses, so both repositories depend on the same kind of source. get()
 * resolves the provider on each call and constructs a new repository through newInstance.
 */
package com.lannetia.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<AuthServerDataSource> serverDataSourceProvider;

  public RegistrationRepository_Factory(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  public static RegistrationRepository_Factory create(
      Provider<AuthServerDataSource> serverDataSourceProvider) {
    return new RegistrationRepository_Factory(serverDataSourceProvider);
  }

  public static RegistrationRepository newInstance(AuthServerDataSource serverDataSource) {
    return new RegistrationRepository(serverDataSource);
  }

  @Override
  public RegistrationRepository get() {
    return newInstance(serverDataSourceProvider.get());
  }
}
