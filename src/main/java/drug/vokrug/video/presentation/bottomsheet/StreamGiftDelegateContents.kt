package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import drug.vokrug.video.domain.gifts.GiftsStyle
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.SaleWithCountdownWidget
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftBadgeWidget
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftPriceCurrencyWidget
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftPriceViewState
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import kotlinx.coroutines.delay

/**
 * The countdown shown is at most about a second stale.
 */
private const val SALE_TIME_LEFT_TICK_MS = 1000L

/**
 * Badge of a gift cell in StreamGiftDelegate. New and Hot draw their badge; Sale draws its badge
 * with the time left until saleFinishDate, counted down once a second; None draws nothing. The
 * delegate passes the badge type its salesUseCases already found valid for the gift.
 */
@Composable
fun Badge(
    type: StreamGiftBadgeType,
    salesUseCases: IVideoStreamGiftSalesUseCases?,
    modifier: Modifier = Modifier,
    saleFinishDate: Long,
) {
    Box(modifier = modifier.wrapContentSize()) {
        when (type) {
            StreamGiftBadgeType.New, StreamGiftBadgeType.Hot -> StreamGiftBadgeWidget(type)
            StreamGiftBadgeType.Sale -> {
                // The first value is the current time, so the first frame is already correct. The
                // loop runs only while the Sale branch is composed, and it is cancelled when the
                // badge type changes.
                val now by produceState(System.currentTimeMillis()) {
                    while (true) {
                        delay(SALE_TIME_LEFT_TICK_MS)
                        value = System.currentTimeMillis()
                    }
                }
                // Clamped so a passed sale shows zero, not a negative time. For example, a finish
                // 3000 ms ahead shows 3000, 2000, 1000, then 0.
                SaleWithCountdownWidget((saleFinishDate - now).coerceAtLeast(0L))
            }
            StreamGiftBadgeType.None -> { /* do nothing */ }
        }
    }
}

/**
 * Price of a gift cell in StreamGiftDelegate: the price to pay in the gift's currency and, while a
 * sale is active, the gift's own price as the old one. The art-focused style uses the small price.
 */
@Composable
fun StreamJoinContent(
    price: Long,
    gift: StreamAvailableGift,
    saleActive: Boolean,
    style: GiftsStyle,
) {
    // balanceText is the price passed in, which can differ from gift.price during a sale.
    StreamGiftPriceCurrencyWidget(
        StreamGiftPriceViewState(
            balanceText = price.toString(),
            currency = gift.currency,
            oldBalanceText = if (saleActive) gift.price.toString() else "",
            smallMode = style == GiftsStyle.ART_FOCUSED,
            vipLevel = gift.vipLevel,
        )
    )
}
