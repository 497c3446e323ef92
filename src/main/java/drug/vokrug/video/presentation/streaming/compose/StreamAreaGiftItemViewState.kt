/*
 * Holds the display data for one gift slot in the stream area, plus a fixed sample list for
 * previews. Each item pairs an optional gift with the viewer action a tap triggers, an image
 * source, a price already formatted as text, and a counter. The companion builds its three sample
 * items from one shared sample gift.
 */
package drug.vokrug.video.presentation.streaming.compose

import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.UserVipLevel
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import drug.vokrug.videostreams.StreamViewerAction
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

/**
 * gift may be null, as in the slot that opens the gift list; price arrives as ready-made text and
 * is empty for that slot.
 */
data class StreamAreaGiftItemViewState(
    val id: Long,
    val gift: StreamAvailableGift?,
    val action: StreamViewerAction,
    val giftSource: ImageSource,
    val price: String,
    val count: Long
) {
    companion object {

        /**
         * Returns one open-gifts item with count 1, then two custom-gift items priced "250" and
         * "500" with count 0. All three use the default present drawable.
         */
        fun preview(): ImmutableList<StreamAreaGiftItemViewState> {
            return persistentListOf(
                StreamAreaGiftItemViewState(
                    id = 1,
                    gift = giftPreview,
                    action = StreamViewerAction.OpenGifts,
                    giftSource = ImageSource.ImageRes(R.drawable.stream_present_default),
                    price = "",
                    count = 1
                ),
                StreamAreaGiftItemViewState(
                    id = 2,
                    gift = giftPreview,
                    action = StreamViewerAction.CustomGift(giftPreview),
                    giftSource = ImageSource.ImageRes(R.drawable.stream_present_default),
                    price = "250",
                    count = 0
                ),
                StreamAreaGiftItemViewState(
                    id = 3,
                    gift = giftPreview,
                    action = StreamViewerAction.CustomGift(giftPreview),
                    giftSource = ImageSource.ImageRes(R.drawable.stream_present_default),
                    price = "500",
                    count = 0
                )
            )
        }

        /**
         * Sample gift reused by every preview item. It is declared after preview(), but it is
         * initialized together with the companion, so it is already set before preview() can run.
         */
        private val giftPreview = StreamAvailableGift(
            id = 1,
            price = 150,
            currency = DvCurrency.UNKNOWN,
            hasAnimation = false,
            animationId = 0L,
            badgeType = StreamGiftBadgeType.None,
            salePrice = 100,
            saleFinishDate = 0L,
            vipLevel = UserVipLevel.NONE
        )
    }
}
