/*
 * Creates BalanceUseCases around an IBalanceRepository taken from the stored provider. get()
 * resolves the repository and builds a new use-case object on each call, while newInstance does
 * the same for a repository already in hand.
 */
package com.lannetia.billing.balance.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.IBalanceRepository;

public final class BalanceUseCases_Factory implements Factory<BalanceUseCases> {
  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  public BalanceUseCases_Factory(Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  @Override
  public BalanceUseCases get() {
    return newInstance(balanceRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; resolution waits until get().
   */
  public static BalanceUseCases_Factory create(
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new BalanceUseCases_Factory(balanceRepositoryProvider);
  }

  public static BalanceUseCases newInstance(IBalanceRepository balanceRepository) {
    return new BalanceUseCases(balanceRepository);
  }
}
