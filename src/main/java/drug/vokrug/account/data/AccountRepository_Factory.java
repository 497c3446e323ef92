/*
 * Supplies AccountRepository objects to Dagger. get asks the stored provider for an
 * AccountServerDataSource and passes it to newInstance, which calls the constructor.
 */
package drug.vokrug.account.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountServerDataSource> serverDataSourceProvider;

  public AccountRepository_Factory(Provider<AccountServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AccountRepository get() {
    // The provider is asked on every call, so whether repositories share one data source depends
    // on how that provider is scoped.
    return newInstance(serverDataSourceProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<AccountServerDataSource> serverDataSourceProvider) {
    return new AccountRepository_Factory(serverDataSourceProvider);
  }

  public static AccountRepository newInstance(AccountServerDataSource serverDataSource) {
    return new AccountRepository(serverDataSource);
  }
}
