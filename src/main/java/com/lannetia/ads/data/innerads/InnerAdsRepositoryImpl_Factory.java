/*
 * Builds InnerAdsRepositoryImpl objects for Dagger. create stores the IInnerAdsServerDataSource
 * provider without calling it, and each get pulls a data source from it and passes that to
 * newInstance.
 */
package com.lannetia.ads.data.innerads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerAdsRepositoryImpl_Factory implements Factory<InnerAdsRepositoryImpl> {
    private final Provider<IInnerAdsServerDataSource> serverDataSourceProvider;

    public InnerAdsRepositoryImpl_Factory(Provider<IInnerAdsServerDataSource> provider) {
        this.serverDataSourceProvider = provider;
    }

    public static InnerAdsRepositoryImpl_Factory create(Provider<IInnerAdsServerDataSource> provider) {
        return new InnerAdsRepositoryImpl_Factory(provider);
    }

    public static InnerAdsRepositoryImpl newInstance(IInnerAdsServerDataSource iInnerAdsServerDataSource) {
        return new InnerAdsRepositoryImpl(iInnerAdsServerDataSource);
    }

    @Override
    public InnerAdsRepositoryImpl get() {
        // Each call yields a separate repository; the data source may still be shared if the
        // provider returns one instance.
        return newInstance(this.serverDataSourceProvider.get());
    }
}
