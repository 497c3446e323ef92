/*
 * Builds OfferwallUseCasesImpl objects for Dagger. On each get() the factory reads its three
 * providers, in the order config use cases, user use cases, then repository, and passes the
 * results to the constructor in that order. create() wraps the providers for the dependency graph,
 * and newInstance() lets code that already holds the dependencies skip the providers.
 */
package com.lannetia.offerwall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.user.IUserUseCases;

@SuppressWarnings("all")
public final class OfferwallUseCasesImpl_Factory implements Factory<OfferwallUseCasesImpl> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IOfferwallRepository> repositoryProvider;

  public OfferwallUseCasesImpl_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOfferwallRepository> repositoryProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OfferwallUseCasesImpl get() {
    // All three providers are read on every call and the constructor runs each time, so every
    // get() returns a distinct OfferwallUseCasesImpl. Whether its dependencies are shared depends
    // on how the graph scopes them.
    return newInstance(configUseCasesProvider.get(), userUseCasesProvider.get(), repositoryProvider.get());
  }

  public static OfferwallUseCasesImpl_Factory create(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IOfferwallRepository> repositoryProvider) {
    return new OfferwallUseCasesImpl_Factory(configUseCasesProvider, userUseCasesProvider, repositoryProvider);
  }

  public static OfferwallUseCasesImpl newInstance(IConfigUseCases configUseCases,
      IUserUseCases userUseCases, IOfferwallRepository repository) {
    return new OfferwallUseCasesImpl(configUseCases, userUseCases, repository);
  }
}
