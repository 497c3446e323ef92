/*
 * Builds InnerAdsServerDataSourceImpl objects for Dagger from a ServerDataSource. The provider is
 * only stored by create and the constructor, and it is queried once per get call, with the result
 * passed to newInstance.
 */
package com.lannetia.ads.data.innerads;

import dagger.internal.Factory;

import javax.inject.Provider;

import drug.vokrug.server.data.ServerDataSource;

public final class InnerAdsServerDataSourceImpl_Factory implements Factory<InnerAdsServerDataSourceImpl> {
    private final Provider<ServerDataSource> serverDataSourceProvider;

    public InnerAdsServerDataSourceImpl_Factory(Provider<ServerDataSource> provider) {
        this.serverDataSourceProvider = provider;
    }

    public static InnerAdsServerDataSourceImpl_Factory create(Provider<ServerDataSource> provider) {
        return new InnerAdsServerDataSourceImpl_Factory(provider);
    }

    public static InnerAdsServerDataSourceImpl newInstance(ServerDataSource serverDataSource) {
        return new InnerAdsServerDataSourceImpl(serverDataSource);
    }

    @Override
    public InnerAdsServerDataSourceImpl get() {
        // A fresh InnerAdsServerDataSourceImpl per call; sharing of the underlying
        // ServerDataSource is up to the provider.
        return newInstance(this.serverDataSourceProvider.get());
    }
}
