/*
 * Builds the onboarding server data source on top of the shared server data source interface.
 * create stores the provider, and get reads it and passes the value to newInstance, which alone
 * calls the constructor.
 */
package com.lannetia.onboarding.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class OnboardingServerDataSourceImpl_Factory implements Factory<OnboardingServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public OnboardingServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public OnboardingServerDataSourceImpl get() {
    // Nothing is cached, so every get call produces a separate instance.
    return newInstance(serverDataSourceProvider.get());
  }

  public static OnboardingServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new OnboardingServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static OnboardingServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
    return new OnboardingServerDataSourceImpl(serverDataSource);
  }
}
