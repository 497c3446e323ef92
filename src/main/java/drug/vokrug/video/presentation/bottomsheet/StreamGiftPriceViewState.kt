/*
 * Holds the gift price display state; only the balance text and currency are required, and the
 * rest have defaults.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.currency.DvCurrency
import drug.vokrug.user.UserVipLevel

data class StreamGiftPriceViewState(
    val balanceText: String,
    val currency: DvCurrency,
    val oldBalanceText: String = "",
    val smallMode: Boolean = false,
    val vipLevel: UserVipLevel = UserVipLevel.NONE,
    val locked: Boolean = false
)
