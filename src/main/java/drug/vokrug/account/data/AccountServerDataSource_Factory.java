/*
 * Supplies AccountServerDataSource objects to Dagger by wrapping an IServerDataSource. get pulls
 * one from the stored provider and hands it to newInstance, which calls the constructor.
 */
package drug.vokrug.account.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class AccountServerDataSource_Factory implements Factory<AccountServerDataSource> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public AccountServerDataSource_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public AccountServerDataSource get() {
    return newInstance(serverDataSourceProvider.get());
  }

  public static AccountServerDataSource_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new AccountServerDataSource_Factory(serverDataSourceProvider);
  }

  /**
   * Takes a ready IServerDataSource and never touches a provider, so a caller that already holds
   * one can build the data source directly.
   */
  public static AccountServerDataSource newInstance(IServerDataSource serverDataSource) {
    return new AccountServerDataSource(serverDataSource);
  }
}
