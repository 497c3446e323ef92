/*
 * Builds BillingServerDataSourceImpl for Dagger. The factory stores a provider of
 * IServerDataSource and asks it for a value only when get() is called, then hands that value to
 * the constructor through newInstance.
 */
package drug.vokrug.billing.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.IServerDataSource;

public final class BillingServerDataSourceImpl_Factory implements Factory<BillingServerDataSourceImpl> {
  private final Provider<IServerDataSource> serverDataSourceProvider;

  public BillingServerDataSourceImpl_Factory(
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public BillingServerDataSourceImpl get() {
    // The constructor stores the provider without using it, so a null or failing provider only
    // shows up here, on the first get() call.
    return newInstance(serverDataSourceProvider.get());
  }

  public static BillingServerDataSourceImpl_Factory create(
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new BillingServerDataSourceImpl_Factory(serverDataSourceProvider);
  }

  public static BillingServerDataSourceImpl newInstance(IServerDataSource serverDataSource) {
    return new BillingServerDataSourceImpl(serverDataSource);
  }
}
