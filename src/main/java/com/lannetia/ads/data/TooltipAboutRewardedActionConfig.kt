/*
 * Maps paid service type names to a show count; any name missing from the map yields 0, and
 * validate accepts every configuration.
 */
package com.lannetia.ads.data

import drug.vokrug.config.IJsonConfig

class TooltipAboutRewardedActionConfig(
        private val settingNumberOfTimes: Map<String, Int> = mapOf("NOTICE" to 0, "VOTE" to 0)
) : IJsonConfig {
    fun getNumberOfTimesShow(paidServiceTypeName: String): Int = settingNumberOfTimes[paidServiceTypeName] ?: 0

    override fun validate(): Boolean {
        return true
    }
}
