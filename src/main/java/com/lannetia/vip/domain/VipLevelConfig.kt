/*
 * Holds one level's entry from the loyalty JSON config: its code, point price, benefit indices and
 * gift ids.
 */
package com.lannetia.vip.domain

import androidx.compose.runtime.internal.StabilityInferred

import drug.vokrug.config.IJsonConfig

@StabilityInferred(parameters = 0)
data class VipLevelConfig constructor (
        val id: Long = 1,
        val points: Long = 0,
        val benefits: List<Long> = listOf(),
        val highlightedBenefit : Long = 0,
        val gifts: List<Long> = listOf(),
        val vipGifts: List<Long> = listOf(),
        val color: String = "",
        val icon: Int = 1
): IJsonConfig {
    /**
     * Accepts every entry unconditionally.
     */
    override fun validate(): Boolean {
        return true
    }
}
