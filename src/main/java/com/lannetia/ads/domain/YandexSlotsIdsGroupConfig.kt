/*
 * Pairs a default slot config with an optional GenderConfig over the same slot type, which stays
 * null unless supplied.
 */
package com.lannetia.ads.domain

import com.google.android.gms.common.annotation.KeepName
import drug.vokrug.config.GenderConfig
import drug.vokrug.config.GroupConfig

@KeepName
data class YandexSlotsIdsGroupConfig(
    val yandexSlotsIds: YandexSlotsIdsConfig = YandexSlotsIdsConfig(),
    val gender: GenderConfig<YandexSlotsIdsConfig>? = null,
) : GroupConfig()
