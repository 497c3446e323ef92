/*
 * Supplies an IInnerAdsServerDataSource in two steps: it takes a data source from another
 * provider, then hands it to the module's provideDataSource, and the module's return value is what
 * gets injected. The container calls get() on each request. create builds the factory, and the
 * static provideDataSource lets callers run the module step without it.
 */
package com.lannetia.ads.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource;

import javax.inject.Provider;

public final class InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory implements Factory<IInnerAdsServerDataSource> {
  private final InnerAdsNetworkDataSourceDecoratorModule module;

  private final Provider<IInnerAdsServerDataSource> originalProvider;

  public InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory(
      InnerAdsNetworkDataSourceDecoratorModule module,
      Provider<IInnerAdsServerDataSource> originalProvider) {
    this.module = module;
    this.originalProvider = originalProvider;
  }

  @Override
  public IInnerAdsServerDataSource get() {
    // The provider is asked for the original on every call, and the result goes straight to the
    // module; nothing is cached here.
    return provideDataSource(module, originalProvider.get());
  }

  public static InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory create(
      InnerAdsNetworkDataSourceDecoratorModule module,
      Provider<IInnerAdsServerDataSource> originalProvider) {
    return new InnerAdsNetworkDataSourceDecoratorModule_ProvideDataSourceFactory(module, originalProvider);
  }

  public static IInnerAdsServerDataSource provideDataSource(
      InnerAdsNetworkDataSourceDecoratorModule module, IInnerAdsServerDataSource original) {
    IInnerAdsServerDataSource dataSource = module.provideDataSource(original);
    // Throws if the module returned null, so a null never reaches an injection site.
    Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
