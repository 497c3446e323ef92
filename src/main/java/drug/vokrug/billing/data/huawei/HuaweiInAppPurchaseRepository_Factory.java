/*
 * Builds HuaweiInAppPurchaseRepository for Dagger from two data sources. One is an
 * IHuaweiInAppPurchaseProviderDataSource and the other is an IInAppPurchaseServerDataSource. The
 * factory keeps a provider for each, and get() pulls one value from both and passes them to
 * newInstance, which forwards them to the repository constructor.
 */
package drug.vokrug.billing.data.huawei;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;

public final class HuaweiInAppPurchaseRepository_Factory implements Factory<HuaweiInAppPurchaseRepository> {
  private final Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider;

  private final Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider;

  public HuaweiInAppPurchaseRepository_Factory(
      Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    this.iapDataSourceProvider = iapDataSourceProvider;
    this.iapServerDataSourceProvider = iapServerDataSourceProvider;
  }

  @Override
  public HuaweiInAppPurchaseRepository get() {
    // The two dependencies are fetched in argument order, the provider-side source first and the
    // server-side source second. Both fetches happen on every call, and each call yields a new
    // repository.
    return newInstance(iapDataSourceProvider.get(), iapServerDataSourceProvider.get());
  }

  public static HuaweiInAppPurchaseRepository_Factory create(
      Provider<IHuaweiInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    return new HuaweiInAppPurchaseRepository_Factory(iapDataSourceProvider, iapServerDataSourceProvider);
  }

  /**
   * The parameters have different interface types, so their order here and in the constructor
   * cannot be swapped without a compile error.
   */
  public static HuaweiInAppPurchaseRepository newInstance(
      IHuaweiInAppPurchaseProviderDataSource iapDataSource,
      IInAppPurchaseServerDataSource iapServerDataSource) {
    return new HuaweiInAppPurchaseRepository(iapDataSource, iapServerDataSource);
  }
}
