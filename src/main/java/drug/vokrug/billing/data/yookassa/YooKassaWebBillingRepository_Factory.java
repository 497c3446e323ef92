/*
 * Builds YooKassaWebBillingRepository for Dagger. The factory keeps a provider of
 * IYooKassaWebServerDataSource, and each get() takes one value from it and passes it to
 * newInstance, which wraps it in a new repository.
 */
package drug.vokrug.billing.data.yookassa;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YooKassaWebBillingRepository_Factory implements Factory<YooKassaWebBillingRepository> {
  private final Provider<IYooKassaWebServerDataSource> serverDataSourceProvider;

  public YooKassaWebBillingRepository_Factory(
      Provider<IYooKassaWebServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public YooKassaWebBillingRepository get() {
    // A new repository is created on every call. Any sharing of the underlying data source comes
    // from how its provider is bound.
    return newInstance(serverDataSourceProvider.get());
  }

  public static YooKassaWebBillingRepository_Factory create(
      Provider<IYooKassaWebServerDataSource> serverDataSourceProvider) {
    return new YooKassaWebBillingRepository_Factory(serverDataSourceProvider);
  }

  public static YooKassaWebBillingRepository newInstance(
      IYooKassaWebServerDataSource serverDataSource) {
    return new YooKassaWebBillingRepository(serverDataSource);
  }
}
