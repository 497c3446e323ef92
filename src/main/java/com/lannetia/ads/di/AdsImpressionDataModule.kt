/*
 * Binds ImpressionDataStatsUseCaseImpl as the IImpressionDataStatsUseCase that Dagger injects, for
 * example into the interstitial navigator provider.
 */
package com.lannetia.ads.di

import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase
import com.lannetia.ads.domain.impressions.ImpressionDataStatsUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class AdsImpressionDataModule {

    @Binds
    abstract fun bindStatUseCase(useCaseImpl: ImpressionDataStatsUseCaseImpl): IImpressionDataStatsUseCase

}
