/*
 * Supplies AppMetricaDataSourceImpl to Dagger from a resources provider and config use cases. get
 * resolves both dependencies and constructs a new data source on every call; newInstance
 * constructs from values already in hand.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.uikit.IResourcesProvider;

public final class AppMetricaDataSourceImpl_Factory implements Factory<AppMetricaDataSourceImpl> {
  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * provider is the resources source and provider2 the config use cases, in the constructor's
   * order.
   */
  public AppMetricaDataSourceImpl_Factory(Provider<IResourcesProvider> provider, Provider<IConfigUseCases> provider2) {
    this.resourcesProvider = provider;
    this.configUseCasesProvider = provider2;
  }

  public static AppMetricaDataSourceImpl_Factory create(Provider<IResourcesProvider> provider, Provider<IConfigUseCases> provider2) {
    return new AppMetricaDataSourceImpl_Factory(provider, provider2);
  }

  public static AppMetricaDataSourceImpl newInstance(IResourcesProvider iResourcesProvider, IConfigUseCases iConfigUseCases) {
    return new AppMetricaDataSourceImpl(iResourcesProvider, iConfigUseCases);
  }

  @Override // javax.inject.Provider
  public AppMetricaDataSourceImpl get() {
    // Resources are resolved before config use cases; a failure in either provider propagates out
    // and no instance is built.
    return newInstance(this.resourcesProvider.get(), this.configUseCasesProvider.get());
  }
}
