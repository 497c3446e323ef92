/*
 * Carries what a gift price row needs: balance text and currency, plus an optional old balance,
 * size mode, VIP level and locked flag.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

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
