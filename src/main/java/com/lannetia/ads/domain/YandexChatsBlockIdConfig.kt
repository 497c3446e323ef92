/*
 * Maps chats banner A/B test group codes to Yandex banner block IDs, with defaults for two groups.
 * validate always returns true, so any map passes.
 */
package com.lannetia.ads.domain

import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.IJsonConfig

data class YandexChatsBlockIdConfig(
        val abTestGroupIdToBannerBlockId: Map<Long, String> = mapOf(
            AbTest.Active.CHATS_BANNER_ADS_1_CONTROL.code to "",
            AbTest.Active.CHATS_BANNER_ADS_2.code to "R-M-0000000-4"
        )
) : IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
