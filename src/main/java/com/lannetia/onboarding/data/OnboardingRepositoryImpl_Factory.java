/*
 * Creates onboarding repositories from a server data source supplied by a provider. get resolves
 * the provider on every call and delegates to newInstance, which calls the constructor.
 */
package com.lannetia.onboarding.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  private final Provider<IOnboardingServerDataSource> serverDataSourceProvider;

  public OnboardingRepositoryImpl_Factory(
      Provider<IOnboardingServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // A new repository is returned each time, wrapping whatever data source the provider yields.
    return newInstance(serverDataSourceProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<IOnboardingServerDataSource> serverDataSourceProvider) {
    return new OnboardingRepositoryImpl_Factory(serverDataSourceProvider);
  }

  public static OnboardingRepositoryImpl newInstance(
      IOnboardingServerDataSource serverDataSource) {
    return new OnboardingRepositoryImpl(serverDataSource);
  }
}
