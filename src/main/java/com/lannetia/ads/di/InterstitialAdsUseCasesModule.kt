/*
 * Binds InterstitialAdsUseCases, without a scope annotation, as the IInterstitialAdsUseCases that
 * the interstitial navigator provider receives.
 */
package com.lannetia.ads.di

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialAdsUseCases
import dagger.Binds
import dagger.Module

@Module
abstract class InterstitialAdsUseCasesModule {
    @Binds
    abstract fun bindUseCases(useCasesImpl: InterstitialAdsUseCases): IInterstitialAdsUseCases
}
