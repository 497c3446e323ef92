/*
 * Builds BillingRepositoryImpl for Dagger. The factory holds a provider of
 * IBillingServerDataSource, and each get() pulls one value from it and passes that to newInstance,
 * which calls the constructor.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepositoryImpl_Factory implements Factory<BillingRepositoryImpl> {
  private final Provider<IBillingServerDataSource> serverDataSourceProvider;

  public BillingRepositoryImpl_Factory(Provider<IBillingServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BillingRepositoryImpl get() {
    // Every call builds a new repository; whether the data source inside is shared depends on how
    // the provider is bound.
    return newInstance(serverDataSourceProvider.get());
  }

  public static BillingRepositoryImpl_Factory create(
      Provider<IBillingServerDataSource> serverDataSourceProvider) {
    return new BillingRepositoryImpl_Factory(serverDataSourceProvider);
  }

  /**
   * Lets a caller that already holds a data source build the repository without going through a
   * provider.
   */
  public static BillingRepositoryImpl newInstance(
      IBillingServerDataSource serverDataSource) {
    return new BillingRepositoryImpl(serverDataSource);
  }
}
