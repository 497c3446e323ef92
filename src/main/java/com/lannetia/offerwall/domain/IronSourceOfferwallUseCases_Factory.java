/*
 * Dagger factory that builds offerwall use cases from two dependencies: the general offerwall use
 * cases and the repository, both typed as interfaces. get resolves both providers on each call,
 * use cases first, and passes them to a new instance. create wraps the two providers, and the
 * static constructor helper takes already built dependencies in the same order.
 */
package com.lannetia.offerwall.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceOfferwallUseCases_Factory implements Factory<IronSourceOfferwallUseCases> {
  /**
   * Held as interface types, so the concrete classes come from whatever the injection graph binds
   * to them.
   */
  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  private final Provider<IIronSourceOfferwallRepository> repositoryProvider;

  public IronSourceOfferwallUseCases_Factory(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IronSourceOfferwallUseCases get() {
    return provideInstance(offerwallUseCasesProvider, repositoryProvider);
  }

  public static IronSourceOfferwallUseCases provideInstance(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    // Arguments must stay in constructor order, use cases before repository; a fresh instance is
    // created on every call with no caching.
    return new IronSourceOfferwallUseCases(offerwallUseCasesProvider.get(), repositoryProvider.get());
  }

  public static IronSourceOfferwallUseCases_Factory create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    return new IronSourceOfferwallUseCases_Factory(offerwallUseCasesProvider, repositoryProvider);
  }

  public static IronSourceOfferwallUseCases newIronSourceOfferwallUseCases(
      IOfferwallUseCases offerwallUseCases, IIronSourceOfferwallRepository repository) {
    return new IronSourceOfferwallUseCases(offerwallUseCases, repository);
  }
}
