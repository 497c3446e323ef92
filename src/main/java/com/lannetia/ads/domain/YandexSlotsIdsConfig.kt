/*
 * Gathers Yandex ad slot identifiers for individual screens and rewarded video, plus two maps of
 * rewarded slot ids, into one config object in which every field has a default.
 */
package com.lannetia.ads.domain

import com.google.android.gms.common.annotation.KeepName
import drug.vokrug.config.IJsonConfig

@KeepName
data class YandexSlotsIdsConfig(
    val wall: String = "R-M-XXXXXXX-9",
    val search: String = "R-M-XXXXXXX-8",
    val geoSearch: String = "R-M-XXXXXXX-11",
    val events: String = "R-M-XXXXXXX-10",
    val mainPage: String = "R-M-XXXXXXX-1",
    val rewardedVideo: String = "R-M-XXXXXXX-13",
    val rewardedSlotsIds: Map<String, String> = emptyMap(),
    val rewardedSlotsIdsV501: Map<String, String> = emptyMap(),
    val rewardedVideoV501: String = "R-M-XXXXXXX-13",
) : IJsonConfig {
    /**
     * Performs no checks, so every instance, including one with empty maps, passes validation.
     */
    override fun validate(): Boolean = true
}
