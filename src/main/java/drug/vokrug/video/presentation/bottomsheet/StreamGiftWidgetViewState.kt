/*
 * Holds the immutable UI state for one gift tile in the stream gift sheet: its image and price,
 * plus an optional gift, Lottie animation, badge, sale and timer end times, and the timer's
 * alignment and gradient. Only image and price must be given, and a companion factory builds a
 * sample sale tile for previews.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import java.util.Date

@Stable
data class StreamGiftWidgetViewState(
    val image: ImageSource,
    val price: StreamGiftPriceViewState,
    val gift: StreamAvailableGift? = null,
    val animation: com.airbnb.lottie.compose.LottieCompositionSpec? = null,
    val badgeType: StreamGiftBadgeType = StreamGiftBadgeType.None,
    val saleFinish: Long = 0,
    val timerFinish: Long = 0,
    val timerAlignment: Alignment = Alignment.TopEnd,
    val timerGradient: kotlinx.collections.immutable.ImmutableList<Color> = defaultTimerGradient,
) {
    /**
     * True only when the price's VIP level code is strictly greater than the code of
     * UserVipLevel.NONE, so any level ranked above none counts as VIP.
     */
    fun isVipGift(): Boolean {
        return price.vipLevel.levelCode > UserVipLevel.NONE.levelCode
    }

    companion object {

        /**
         * Builds a sample sale tile whose end times are absolute epoch milliseconds read at call
         * time, so the sale ends 8 seconds and the timer 10 seconds after the state is created.
         */
        fun preview(): StreamGiftWidgetViewState {
            return StreamGiftWidgetViewState(
                image = ImageSource.ImageRes(R.drawable.stream_present_default),
                gift = previewGift,
                price = StreamGiftPriceViewState(
                    "100",
                    DvCurrency.DIAMOND,
                    "200"
                ),
                badgeType = StreamGiftBadgeType.Sale,
                saleFinish = Date().time + 8000,
                timerFinish = Date().time + 10000,
            )
        }
    }
}
