/*
 * Native ads A/B test config that adds an on/off switch, enabled by default.
 */
package com.lannetia.ads.domain

import drug.vokrug.config.ABTestConfig

data class YandexNativeAdsAbTest(
        val enabled: Boolean = true
) : ABTestConfig<YandexNativeAdsGroupConfig>()
