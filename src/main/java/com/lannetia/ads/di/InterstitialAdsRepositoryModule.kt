/*
 * Maps the interstitial repository and in-memory local data source interfaces to their
 * implementations.
 */
package com.lannetia.ads.di

import com.lannetia.ads.data.interstitial.IInterstitialAdsLocalDataSource
import com.lannetia.ads.data.interstitial.InterstitialAdsInMemoryDataSource
import com.lannetia.ads.data.interstitial.InterstitialAdsRepositoryImpl
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository
import dagger.Binds
import dagger.Module

@Module
abstract class InterstitialAdsRepositoryModule {

    @Binds
    abstract fun bindRepository(repositoryImpl: InterstitialAdsRepositoryImpl): IInterstitialAdsRepository

    /**
     * No scope here, so whether the in-memory data is shared depends on how
     * InterstitialAdsInMemoryDataSource itself is declared.
     */
    @Binds
    abstract fun bindLocalSource(dataSourceImpl: InterstitialAdsInMemoryDataSource): IInterstitialAdsLocalDataSource
}
