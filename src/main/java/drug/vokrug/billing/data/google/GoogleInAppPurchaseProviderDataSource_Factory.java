/*
 * Builds GoogleInAppPurchaseProviderDataSource for Dagger from an Android Context and an
 * IConfigUseCases. The factory stores one provider for each of the two. On every get() it pulls a
 * value from each provider and passes both, in that order, to newInstance, which calls the
 * constructor.
 */
package drug.vokrug.billing.data.google;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;

public final class GoogleInAppPurchaseProviderDataSource_Factory implements Factory<GoogleInAppPurchaseProviderDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public GoogleInAppPurchaseProviderDataSource_Factory(
      Provider<Context> contextProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public GoogleInAppPurchaseProviderDataSource get() {
    // The Context provider is queried before the config provider because Java evaluates arguments
    // left to right. Each call yields a new data source.
    return newInstance(contextProvider.get(), configUseCasesProvider.get());
  }

  public static GoogleInAppPurchaseProviderDataSource_Factory create(
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleInAppPurchaseProviderDataSource_Factory(contextProvider, configUseCasesProvider);
  }

  /**
   * Lets tests or hand-written wiring pass a Context and a config directly, without building any
   * providers.
   */
  public static GoogleInAppPurchaseProviderDataSource newInstance(Context context,
      IConfigUseCases configUseCases) {
    return new GoogleInAppPurchaseProviderDataSource(context, configUseCases);
  }
}
