/*
 * Builds GoogleInAppPurchaseRepository for Dagger from two data sources. One is an
 * IGoogleInAppPurchaseProviderDataSource and the other is an IInAppPurchaseServerDataSource. The
 * factory keeps a provider for each, and get() pulls one value from both and passes them to
 * newInstance, which forwards them to the repository constructor.
 */
package drug.vokrug.billing.data.google;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.billing.data.IInAppPurchaseServerDataSource;

public final class GoogleInAppPurchaseRepository_Factory implements Factory<GoogleInAppPurchaseRepository> {
  private final Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider;

  private final Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider;

  public GoogleInAppPurchaseRepository_Factory(
      Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    this.iapDataSourceProvider = iapDataSourceProvider;
    this.iapServerDataSourceProvider = iapServerDataSourceProvider;
  }

  @Override
  public GoogleInAppPurchaseRepository get() {
    // The two dependencies are fetched in argument order, the provider-side source first and the
    // server-side source second. Both fetches happen on every call, and each call yields a fresh
    // repository.
    return newInstance(iapDataSourceProvider.get(), iapServerDataSourceProvider.get());
  }

  public static GoogleInAppPurchaseRepository_Factory create(
      Provider<IGoogleInAppPurchaseProviderDataSource> iapDataSourceProvider,
      Provider<IInAppPurchaseServerDataSource> iapServerDataSourceProvider) {
    return new GoogleInAppPurchaseRepository_Factory(iapDataSourceProvider, iapServerDataSourceProvider);
  }

  /**
   * The parameter order here must match the constructor's order. The parameters have different
   * interface types, so a swap would fail to compile rather than mix them up silently.
   */
  public static GoogleInAppPurchaseRepository newInstance(
      IGoogleInAppPurchaseProviderDataSource iapDataSource,
      IInAppPurchaseServerDataSource iapServerDataSource) {
    return new GoogleInAppPurchaseRepository(iapDataSource, iapServerDataSource);
  }
}
