/*
 * Supplies AccountUseCases objects to Dagger, built on whichever IAccountRepository the provider
 * returns. get fetches one again on each call and passes it to newInstance.
 */
package drug.vokrug.account.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUseCases_Factory implements Factory<AccountUseCases> {
  private final Provider<IAccountRepository> repositoryProvider;

  public AccountUseCases_Factory(Provider<IAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AccountUseCases get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create only wraps the constructor; no provider is read until get runs.
   */
  public static AccountUseCases_Factory create(Provider<IAccountRepository> repositoryProvider) {
    return new AccountUseCases_Factory(repositoryProvider);
  }

  public static AccountUseCases newInstance(IAccountRepository repository) {
    return new AccountUseCases(repository);
  }
}
