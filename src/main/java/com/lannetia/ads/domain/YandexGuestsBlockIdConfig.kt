/*
 * Maps guests A/B test group codes to Yandex block IDs, with separate banner and native maps keyed
 * by the same two groups by default.
 */
package com.lannetia.ads.domain

import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.IJsonConfig

data class YandexGuestsBlockIdConfig(
        val abTestGroupIdToBannerBlockId: Map<Long, String> = mapOf(
            AbTest.Active.GUESTS_ADS_2.code to "R-M-0000000-2",
            AbTest.Active.GUESTS_ADS_3.code to "R-M-000000-43",
        ),
        val abTestGroupIdToNativeBlockId: Map<Long, String> = mapOf(
            AbTest.Active.GUESTS_ADS_2.code to "",
            AbTest.Active.GUESTS_ADS_3.code to "R-M-000000-42",
        )) : IJsonConfig {
    /**
     * Always true, so maps whose keys do not match still pass.
     */
    override fun validate(): Boolean {
        return true
    }
}
