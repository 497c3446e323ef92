/*
 * Per-group config holding one native ad settings object, defaulting to defaults.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.GroupConfig

data class YandexNativeAdsGroupConfig(
        val native: YandexNativeAdConfig = YandexNativeAdConfig()
): GroupConfig()
