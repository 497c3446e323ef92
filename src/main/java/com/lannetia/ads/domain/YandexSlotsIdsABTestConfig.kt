/*
 * JSON shape for the slot id A/B test: a switch, default slots, and per-group slot configs.
 */
package com.lannetia.ads.domain

import com.google.android.gms.common.annotation.KeepName
import drug.vokrug.config.ABTestConfig

/**
 * KeepName preserves these names so they keep matching the JSON keys.
 */
@KeepName
data class YandexSlotsIdsABTestConfig(
        @KeepName
        val enabled: Boolean,
        @KeepName
        val default: YandexSlotsIdsConfig = YandexSlotsIdsConfig()
): ABTestConfig<YandexSlotsIdsGroupConfig>()
