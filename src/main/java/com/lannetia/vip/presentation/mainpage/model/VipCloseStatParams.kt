/*
 * Holds flags and counts for a VIP-close statistic; each field defaults to false or zero.
 */
package com.lannetia.vip.presentation.mainpage.model

data class VipCloseStatParams(
        val hasScroll: Boolean = false,
        val hasPressedlevelUpButton: Boolean = false,
        val hasProgress: Boolean = false,
        val gainedVipLevels: Long = 0L,
        val initialVipLevel: Long = 0L
)
