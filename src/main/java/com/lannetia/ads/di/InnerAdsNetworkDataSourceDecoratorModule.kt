/*
 * Provides a second, qualified IInnerAdsServerDataSource that wraps the unqualified one in
 * InnerAdsDeeplinkDebugDataSourceDecorator.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource
import com.lannetia.ads.data.innerads.InnerAdsDeeplinkDebugDataSourceDecorator
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class InnerAdsNetworkDataSourceDecoratorModule {

    companion object {
        const val NAMED_KEY = "TestDecorator"
    }

    @Named(NAMED_KEY)
    @Provides
    fun provideDataSource(original: IInnerAdsServerDataSource): IInnerAdsServerDataSource {
        // Unscoped, so each injection gets a new decorator around the same network-scoped
        // original.
        return InnerAdsDeeplinkDebugDataSourceDecorator(original)
    }

}
