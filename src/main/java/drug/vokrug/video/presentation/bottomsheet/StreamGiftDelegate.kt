/*
 * Binds one StreamGift into a recycler row. The row shows a cached Lottie animation when one is
 * allowed and present, and a server image otherwise. It then fills three ComposeViews with the
 * price, a sale badge and an expiry countdown. The date-time and sales use cases are optional.
 * Without the sales use cases, the price falls back to gift.price and the badge stays hidden. The
 * ART_FOCUSED style changes the countdown's placement, padding and colors. Taps pass the bound
 * item to onItemClick.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.server.data.loading.FileExtension
import drug.vokrug.setVisibility
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.video.domain.gifts.GiftsStyle
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftTimerWidget
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.defaultTimerGradient
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import io.reactivex.Flowable

import java.io.File

/**
 * loaderBitmap is the placeholder shown while a server image loads. When canShowGiftAnimation is
 * false, no row looks for an animation file.
 */
open class StreamGiftDelegate(
    @LayoutRes private val layoutId: Int,
    private val loaderBitmap: Bitmap,
    private val canShowGiftAnimation: Boolean,
    internal val style: GiftsStyle = GiftsStyle.DEFAULT,
    private val dateTimeUseCases: IDateTimeUseCases? = null,
    private val salesUseCases: IVideoStreamGiftSalesUseCases? = null,
    private val onItemClick: (StreamGift) -> Unit = { _ -> },
) : DelegateBase<StreamGift>() {

    companion object {
        private const val GIFT_BADGE_ROTATION = 15f
        private const val LOTTIE_ANIM_DIR_NAME = "lottie"
    }

    private fun getAnimationGiftFile(context: Context, animGiftId: Long): File? {
        // Creates the lottie folder under the cache directory if it is missing. The file is then
        // looked up by the animation id with a JSON extension, and the result may be null.
        val animGiftsPath = File(context.cacheDir, LOTTIE_ANIM_DIR_NAME).apply { mkdirs() }.path
        return PersistentStorage(animGiftsPath).getExistingFile(animGiftId, FileExtension.JSON)
    }

    // Without date-time use cases the remaining time stays at zero.
    @Composable
    internal fun getTimeLeftState(saleFinishDate: Long): State<Long> {
        // Flowable.fromPublisher adapts the flow so the rxjava2 subscribeAsState can be used. The
        // state holds 0 until the first remaining-time value arrives.
        return dateTimeUseCases?.getTimeLeftFlow(saleFinishDate)?.let { Flowable.fromPublisher(it) }?.subscribeAsState(0L)
            ?: remember { mutableStateOf(0L) }
    }

    private fun setupBadge(composeView: ComposeView, badgeType: StreamGiftBadgeType, saleFinishDate: Long) {
        // The badge is drawn rotated by GIFT_BADGE_ROTATION, which is 15 degrees.
        composeView.setContent {
            Badge(
                type = badgeType,
                salesUseCases = salesUseCases,
                modifier = Modifier.rotate(GIFT_BADGE_ROTATION),
                saleFinishDate = saleFinishDate,
            )
        }
    }

    private fun setupCountdown(composeView: ComposeView, finishDate: Long) {
        // If the view is not inside a FrameLayout, the method returns before any content is set.
        // The timer is then visible but gets no new content.
        val params = composeView.layoutParams as? FrameLayout.LayoutParams ?: return
        // ART_FOCUSED places the timer at the bottom with 8dp padding, no rotation and a two-color
        // gradient. Other styles place it at the end with top/end padding, a 15 degree rotation
        // and the default gradient.
        params.gravity = if (style == GiftsStyle.ART_FOCUSED) Gravity.BOTTOM else Gravity.END
        composeView.layoutParams = params
        val artFocusedColors = listOf(Color(0xFF7EF2FF), Color(0xFFE960FF))
        val colors = if (style != GiftsStyle.ART_FOCUSED) defaultTimerGradient else artFocusedColors
        composeView.setContent {
            StreamGiftTimerWidget(
                timeMs = getTimeLeftState(finishDate).value,
                gradient = colors,
                modifier = if (style == GiftsStyle.ART_FOCUSED) {
                    Modifier
                        .padding(all = 8.dp)
                } else {
                    Modifier
                        .padding(top = 2.dp, end = 6.dp)
                        .rotate(GIFT_BADGE_ROTATION)
                }
            )
        }
    }

    private fun setupPrice(composeView: ComposeView, gift: StreamAvailableGift) {
        // When the sales use cases are missing, the sale counts as inactive and the price falls
        // back to gift.price.
        val isSaleActive = if (salesUseCases?.getSaleActive(gift) == true) true else false
        val price = salesUseCases?.getPriceWithSale(gift) ?: gift.price
        composeView.setContent {
            StreamJoinContent(
                price = price,
                gift = gift,
                saleActive = isSaleActive,
                style = style,
            )
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        return item is StreamGift
    }

    override fun onBindViewHolder(viewHolder: DelegateViewHolder, item: StreamGift) {
        val imageIv = viewHolder.itemView.findViewById<ImageView>(R.id.pic)
        val animIv = viewHolder.itemView.findViewById<LottieAnimationView>(R.id.anim_pic)
        val badge = viewHolder.itemView.findViewById<ComposeView>(R.id.badge)
        val countdown = viewHolder.itemView.findViewById<ComposeView>(R.id.countdown_timer)
        val price = viewHolder.itemView.findViewById<ComposeView>(R.id.compose_price)

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        viewHolder.itemView.setOnClickListener { onItemClick.invoke(item) }

        // The disk lookup is skipped when animations are disabled or the gift has none.
        val animationFile = if (!canShowGiftAnimation || !item.gift.hasAnimation) {
            null
        } else {
            getAnimationGiftFile(viewHolder.itemView.context, item.gift.animationId)
        }

        // A null result and a missing file both count as no animation. In that case the static
        // image is shown and the animation view is hidden.
        val animationExists = animationFile?.exists() == true
        imageIv.setVisibility(!animationExists)
        animIv.setVisibility(animationExists)
        if (animationExists) {
            try {
                animIv.setAnimation(animationFile!!.inputStream(), item.gift.animationId.toString())
            } catch (e: OutOfMemoryError) {
                imageIv.setVisibility(true)
                imageIv.showServerImage(
                    ImageType.GIFT.getSmallRef(item.gift.id),
                    ShapeProvider.ORIGINAL,
                    BitmapDrawable(imageIv.resources, loaderBitmap)
                )
            }
        } else {
            imageIv.showServerImage(
                ImageType.GIFT.getSmallRef(item.gift.id),
                ShapeProvider.ORIGINAL,
                BitmapDrawable(imageIv.resources, loaderBitmap)
            )
        }

        setupPrice(price, item.gift)

        // With no sales use cases the badge type is None, so the badge is hidden.
        val giftBadge = salesUseCases?.getValidBadge(item.gift) ?: StreamGiftBadgeType.None
        val isBadgeValid = giftBadge != StreamGiftBadgeType.None
        // Visibility is set on every bind, so a recycled row does not keep the badge of an earlier
        // gift.
        badge.isVisible = isBadgeValid
        if (isBadgeValid) {
            setupBadge(badge, giftBadge, item.gift.saleFinishDate)
        }

        // Only a positive expireDate shows the timer. For example, expireDate 0 hides it and skips
        // the countdown setup.
        val timerVisible = item.expireDate > 0
        countdown.isVisible = timerVisible
        if (timerVisible) {
            setupCountdown(countdown, item.expireDate)
        }
    }
}
