/*
 * Supplies StatUseCasesImpl objects to Dagger: each get call asks the stored provider for an
 * IStatRepository and constructs a fresh instance around it.
 */
package com.lannetia.stat.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatUseCasesImpl_Factory implements Factory {
  private final Provider repositoryProvider;

  public StatUseCasesImpl_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatUseCasesImpl get() {
    // The raw provider yields Object, so this cast must match the bound type.
    return newInstance((IStatRepository) repositoryProvider.get());
  }

  public static StatUseCasesImpl_Factory create(Provider repositoryProvider) {
    return new StatUseCasesImpl_Factory(repositoryProvider);
  }

  public static StatUseCasesImpl newInstance(IStatRepository repository) {
    return new StatUseCasesImpl(repository);
  }
}
