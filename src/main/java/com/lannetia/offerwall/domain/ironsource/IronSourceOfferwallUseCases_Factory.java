/*
 * Creates IronSourceOfferwallUseCases by combining a general offerwall use-case object with an
 * IronSource-specific repository. get() resolves both providers and hands them to newInstance(),
 * which calls the constructor. create() is how the dependency graph builds this factory from the
 * two providers.
 */
package com.lannetia.offerwall.domain.ironsource;

import dagger.internal.Factory;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class IronSourceOfferwallUseCases_Factory implements Factory<IronSourceOfferwallUseCases> {
  /**
   * Typed to the IOfferwallUseCases interface, so the object injected is whatever the graph binds
   * to that interface.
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
    // The use-case provider is read before the repository provider. Each call yields a new
    // IronSourceOfferwallUseCases.
    return newInstance(offerwallUseCasesProvider.get(), repositoryProvider.get());
  }

  public static IronSourceOfferwallUseCases_Factory create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IIronSourceOfferwallRepository> repositoryProvider) {
    return new IronSourceOfferwallUseCases_Factory(offerwallUseCasesProvider, repositoryProvider);
  }

  public static IronSourceOfferwallUseCases newInstance(IOfferwallUseCases offerwallUseCases,
      IIronSourceOfferwallRepository repository) {
    return new IronSourceOfferwallUseCases(offerwallUseCases, repository);
  }
}
