/*
 * Builds the interstitial navigator by hand from context, use cases, impression statistics and the
 * interstitial source, yielding a YandexInterstitialNavigator.
 */
package com.lannetia.ads.di

import android.content.Context
import com.lannetia.ads.domain.impressions.IImpressionDataStatsUseCase
import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator
import com.lannetia.ads.presentation.interstitial.YandexInterstitialNavigator
import com.lannetia.ads.presentation.interstitial.YandexInterstitialSource
import dagger.Module
import dagger.Provides

@Module
class InterstitialAdsNavigatorModule {

    @Provides
    fun bindNavigator(
        context: Context,
        statSource: YandexInterstitialSource,
        useCases: IInterstitialAdsUseCases,
        impressionDataStatsUseCase: IImpressionDataStatsUseCase
    ): IInterstitialNavigator {
        // The constructor takes statSource last, unlike the parameter order. This provider is
        // unscoped, so every injection creates a new navigator.
        return YandexInterstitialNavigator(context, useCases, impressionDataStatsUseCase, statSource)
    }

}
