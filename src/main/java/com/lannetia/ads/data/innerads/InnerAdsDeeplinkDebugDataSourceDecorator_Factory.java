/*
 * Builds InnerAdsDeeplinkDebugDataSourceDecorator objects for Dagger by wrapping an
 * IInnerAdsServerDataSource. The constructor and create only keep the provider. Nothing is fetched
 * until get, which asks the provider each time and hands the result to newInstance.
 */
package com.lannetia.ads.data.innerads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InnerAdsDeeplinkDebugDataSourceDecorator_Factory implements Factory<InnerAdsDeeplinkDebugDataSourceDecorator> {
    private final Provider<IInnerAdsServerDataSource> targetProvider;

    public InnerAdsDeeplinkDebugDataSourceDecorator_Factory(Provider<IInnerAdsServerDataSource> provider) {
        this.targetProvider = provider;
    }

    public static InnerAdsDeeplinkDebugDataSourceDecorator_Factory create(Provider<IInnerAdsServerDataSource> provider) {
        return new InnerAdsDeeplinkDebugDataSourceDecorator_Factory(provider);
    }

    public static InnerAdsDeeplinkDebugDataSourceDecorator newInstance(IInnerAdsServerDataSource iInnerAdsServerDataSource) {
        return new InnerAdsDeeplinkDebugDataSourceDecorator(iInnerAdsServerDataSource);
    }

    @Override
    public InnerAdsDeeplinkDebugDataSourceDecorator get() {
        // A new decorator is made on every call; whether the wrapped data source is shared depends
        // on what the provider returns.
        return newInstance(this.targetProvider.get());
    }
}
