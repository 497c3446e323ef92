package com.lannetia.ads.domain

import io.reactivex.Maybe

/**
 * Config getters are synchronous; only getSlotsIdsAsMap runs as a Maybe.
 */
interface IYandexMediationUseCases {
    fun getSlotsIdsConfig(): YandexSlotsIdsConfig
    fun getNativeAdsConfig(): YandexNativeAdConfig
    fun getSlotsIdsAsMap(): Maybe<Map<String, String?>>
}
