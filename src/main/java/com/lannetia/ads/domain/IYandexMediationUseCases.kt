package com.lannetia.ads.domain

import io.reactivex.Completable

/**
 * Config getters are synchronous; only getSlotsIdsAsMap runs as a Completable.
 */
interface IYandexMediationUseCases {
    fun getSlotsIdsConfig(): YandexSlotsIdsConfig
    fun getNativeAdsConfig(): YandexNativeAdConfig
    fun getSlotsIdsAsMap(): Completable
}
