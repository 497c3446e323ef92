package com.lannetia.stat.domain;

import ad.c_2;

import dn.a_2;

public final class StatUseCasesImpl_Factory implements c_2 {
  private final a_2 repositoryProvider;

  public StatUseCasesImpl_Factory(a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call resolves the repository again and builds a new StatUseCasesImpl; this factory caches
   * nothing.
   */
  @Override
  public StatUseCasesImpl get() {
    return newInstance((IStatRepository) repositoryProvider.get());
  }

  public static StatUseCasesImpl_Factory create(a_2 repositoryProvider) {
    return new StatUseCasesImpl_Factory(repositoryProvider);
  }

  public static StatUseCasesImpl newInstance(IStatRepository repository) {
    return new StatUseCasesImpl(repository);
  }
}
