/*
 * Supplies AppsFlyerRepository to Dagger from three providers: a local data source, resources and
 * config use cases. get resolves them in that order and passes them to the constructor, giving a
 * new repository each call; newInstance skips the providers when values are already resolved.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.uikit.IResourcesProvider;

public final class AppsFlyerRepository_Factory implements Factory<AppsFlyerRepository> {
  private final Provider<IAppsFlyerLocalDataSource> localDataSourceProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  /**
   * Positional wiring: provider is the local data source, provider2 resources, provider3 config
   * use cases, matching the constructor.
   */
  public AppsFlyerRepository_Factory(Provider<IAppsFlyerLocalDataSource> provider, Provider<IResourcesProvider> provider2, Provider<IConfigUseCases> provider3) {
    this.localDataSourceProvider = provider;
    this.resourcesProvider = provider2;
    this.configUseCasesProvider = provider3;
  }

  public static AppsFlyerRepository_Factory create(Provider<IAppsFlyerLocalDataSource> provider, Provider<IResourcesProvider> provider2, Provider<IConfigUseCases> provider3) {
    return new AppsFlyerRepository_Factory(provider, provider2, provider3);
  }

  public static AppsFlyerRepository newInstance(IAppsFlyerLocalDataSource iAppsFlyerLocalDataSource, IResourcesProvider iResourcesProvider, IConfigUseCases iConfigUseCases) {
    return new AppsFlyerRepository(iAppsFlyerLocalDataSource, iResourcesProvider, iConfigUseCases);
  }

  @Override // javax.inject.Provider
  public AppsFlyerRepository get() {
    // Each provider is called once per repository built, so the local data source here comes from
    // the graph, possibly AppsFlyerLocalDataSource_Factory.
    return newInstance(this.localDataSourceProvider.get(), this.resourcesProvider.get(), this.configUseCasesProvider.get());
  }
}
