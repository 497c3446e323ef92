/*
 * MVI result holding VIP status and end date, defaulting to false and zero.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.clean.base.presentation.mvi.MviResult

data class VipStatusResult(
    val isVip: Boolean = false,
    val vipEndDate: Long = 0
): MviResult
