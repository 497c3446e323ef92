/*
 * Holds what one gift tile needs to draw: image, price, optional gift and animation, badge, sale
 * and timer finish moments, and the timer's corner and gradient. Marked @Stable so Compose can
 * skip recomposing a tile whose state is equal.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlinx.collections.immutable.ImmutableList
import java.util.Date

@Stable
data class StreamGiftWidgetViewState(
    val image: ImageSource,
    val price: StreamGiftPriceViewState,
    val gift: StreamAvailableGift? = null,
    val animation: LottieCompositionSpec? = null,
    val badgeType: StreamGiftBadgeType = StreamGiftBadgeType.None,
    val saleFinish: Long = 0,
    val timerFinish: Long = 0,
    val timerAlignment: Alignment = Alignment.TopEnd,
    val timerGradient: ImmutableList<Color> = defaultTimerGradient
) {

    /**
     * A gift counts as VIP when the VIP level code on its price is above the code of
     * UserVipLevel.NONE.
     */
    val isVipGift get() = price.vipLevel.levelCode > UserVipLevel.NONE.levelCode

    companion object {
        /**
         * Sample state for previews: the sale ends 8 seconds, and the timer 10 seconds, after the
         * moment the state is built.
         */
        fun preview() = StreamGiftWidgetViewState(
            image = ImageSource.ImageRes(R.drawable.stream_present_default),
            gift = getPreviewGift(),
            price = StreamGiftPriceViewState("100", DvCurrency.DIAMOND, "200"),
            badgeType = StreamGiftBadgeType.Sale,
            saleFinish = Date().time + 8000L,
            timerFinish = Date().time + 10000L
        )
    }
}
