/*
 * Binds InnerAdsServerDataSourceImpl as IInnerAdsServerDataSource, one instance per network-scoped
 * component; the decorator module wraps this same instance.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.innerads.IInnerAdsServerDataSource
import com.lannetia.ads.data.innerads.InnerAdsServerDataSourceImpl
import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.NetworkScope

@Module
abstract class InnerAdsNetworkModule {
    @NetworkScope
    @Binds
    abstract fun bindsServerDataSource(dataSource: InnerAdsServerDataSourceImpl): IInnerAdsServerDataSource
}
