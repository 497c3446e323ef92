/*
 * Draws one gift tile for a list of stream gifts in Compose, along with its preview data.
 * StreamGiftWidget stacks its layers in one Box: the gift image, a tilted badge, a countdown
 * timer, the price and an optional debug id label. The image is a VIP animation when the view
 * state marks a VIP gift and holds a gift; otherwise GiftImage picks a Lottie animation or a
 * static image. AnimatedGiftImage falls back to the static image when the animation fails to load.
 * A click hands the gift to onItemClick only when the view state holds one.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lannetia.vip.presentation.VipGiftAnimation
import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.user.UserVipLevel
import drug.vokrug.video.R
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import java.util.Random
import kotlin.random.asKotlinRandom
import kotlin.random.nextLong

/**
 * The first argument is drawn from the closed range 0..1200, so each call can produce a different
 * value; all other arguments are fixed.
 */
@Suppress("MagicNumber")
internal fun getPreviewGift() = StreamAvailableGift(
    Random().asKotlinRandom().nextLong(0L..1200L),
    0L,
    DvCurrency.DIAMOND,
    false,
    0L,
    StreamGiftBadgeType.Hot,
    0L,
    0L,
    UserVipLevel.NONE
)

/**
 * This is a top-level value, so it is computed once, and its random value then stays the same for
 * every preview render; copy changes only vipLevel.
 */
private val previewVipGift = getPreviewGift().copy(vipLevel = UserVipLevel.LEVEL_8)

@Composable
@Preview
fun StreamGiftWidgetPreview() {
    // Renders the same state under the dark theme and then the light theme, with an 8dp gap
    // between them, so both can be compared in one preview.
    Column(verticalArrangement = Arrangement.Top) {
        DgvgComposeTheme(darkTheme = true) {
            StreamGiftWidget(previewViewStateVip, modifier = Modifier)
        }
        Spacer(modifier = Modifier.height(8.dp))
        DgvgComposeTheme(darkTheme = false) {
            StreamGiftWidget(previewViewStateVip, modifier = Modifier)
        }
    }
}

/**
 * The value is in degrees. GiftBadge negates it, so the badge tilts counterclockwise.
 */
private const val saleRotationAngle = 15f

/**
 * Clipping to this shared shape keeps the image and the click ripple inside the rounded corners.
 */
private val shape = RoundedCornerShape(8.dp)

private val previewViewStateVip = StreamGiftWidgetViewState(
    ImageSource.ImageRes(R.drawable.stream_present_default),
    StreamGiftPriceViewState("100", DvCurrency.DIAMOND, "", false, UserVipLevel.LEVEL_8, true),
    previewVipGift,
    null,
    StreamGiftBadgeType.None,
    0L,
    0L
)

/**
 * Вью на весь итем для списка подарков, панель `подарки и открытки`
 *
 * @param modifier modifier
 * @param onItemClick Колбэк на клик по айтему
 */
@Composable
fun StreamGiftWidget(
    viewState: StreamGiftWidgetViewState,
    modifier: Modifier = Modifier,
    saleFinish: Long = 0L,
    timerFinish: Long = 0L,
    isDebug: Boolean = false,
    onItemClick: (StreamAvailableGift) -> Unit = {}
) {
    // Box draws its children in order, with later ones on top: image, badge, timer, price, then
    // the debug label. The click does nothing while viewState.gift is null.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .clip(shape)
            .clickable { viewState.gift?.let(onItemClick) }
    ) {
        // In small mode the image gets 18dp of extra bottom space, and the price moves to the
        // bottom centre with 4dp of padding, so the price sits below the picture instead of over
        // it. With 200dp width, a square ratio and 8dp inner padding, the picture is 184dp square,
        // and the tile is about 218dp tall when the parent allows.
        val small = viewState.price.smallMode
        val extraPadding = if (small) 18.dp else 0.dp
        val imageModifier = Modifier
            .padding(bottom = extraPadding)
            .width(200.dp)
            .aspectRatio(1f)
            .padding(8.dp)
        when {
            // VIP animation needs the gift id, and the null check in this condition is what lets
            // the !! below succeed.
            viewState.isVipGift && viewState.gift != null -> {
                VipGiftAnimation(
                    imageModifier,
                    viewState.gift!!.id,
                    true,
                    false
                )
            }
            else -> {
                GiftImage(viewState.image, viewState.animation, imageModifier)
            }
        }
        // The badge and the timer both align TopEnd, so the timer is drawn over the badge where
        // they overlap.
        GiftBadge(saleFinish, viewState.badgeType)
        StreamGiftTimerWidget(
            timeMs = timerFinish,
            modifier = Modifier.align(Alignment.TopEnd),
            borderColor = DgvgComposeTheme.colors.background.elevation08dp
        )
        val priceAlignment = if (small) Alignment.BottomCenter else Alignment.BottomEnd
        val bottomPadding = if (small) 4.dp else 0.dp
        StreamGiftPriceCurrencyWidget(
            state = viewState.price,
            modifier = Modifier
                .align(priceAlignment)
                .padding(bottom = bottomPadding)
        )
        // The debug label takes the Box's default top-start position and prints "null" when there
        // is no gift.
        if (isDebug) {
            Box(
                modifier = Modifier.background(
                    color = DgvgComposeTheme.colors.primary.primary,
                    shape = RoundedCornerShape(2.dp)
                )
                    .padding(horizontal = 6.dp)
            ) {
                Text(
                    text = "id = ${viewState.gift?.id}",
                    color = DgvgComposeTheme.colors.onPrimary.primary,
                    fontSize = 16.sp
                )
            }
        }
    }
}

/**
 * GiftBadge is a BoxScope extension so that it can align itself to the top end of the caller's
 * Box. The padding is applied before rotation, so the offset is measured in unrotated space.
 */
@Composable
fun BoxScope.GiftBadge(
    discountMoscowTime: Long,
    badgeType: StreamGiftBadgeType
) {
    Box(
        modifier = Modifier
            .padding(top = 2.8.dp, end = 1.8.dp)
            .rotate(-saleRotationAngle)
            .wrapContentSize()
            .align(Alignment.TopEnd)
    ) {
        when (badgeType) {
            StreamGiftBadgeType.New, StreamGiftBadgeType.Hot -> {
                // New and Hot badges always show. Sale shows with its countdown only while
                // discountMoscowTime is positive, and None draws nothing.
                StreamGiftBadgeWidget(badgeType)
            }
            StreamGiftBadgeType.Sale -> {
                if (discountMoscowTime > 0L) {
                    SaleWithCountdownWidget(discountMoscowTime)
                }
            }
            StreamGiftBadgeType.None -> { /* do nothing */ }
        }
    }
}

/**
 * A non-null animation spec always takes the Lottie path, and the static image is then used only
 * if the animation fails.
 */
@Composable
fun GiftImage(
    image: ImageSource,
    animation: LottieCompositionSpec?,
    modifier: Modifier = Modifier
) = when {
    animation != null -> {
        AnimatedGiftImage(animation, image, modifier)
    }
    else -> {
        MultiSourceImage(image, modifier)
    }
}

@Composable
fun AnimatedGiftImage(
    animation: LottieCompositionSpec,
    fallbackImage: ImageSource,
    modifier: Modifier = Modifier
) {
    // Loading runs asynchronously. On failure, the fallback image takes the same slot and
    // modifier. While loading is still in progress, the else branch runs with a composition that
    // is not yet available.
    val compositionResult = rememberLottieComposition(animation)
    if (compositionResult.isFailure) {
        MultiSourceImage(fallbackImage, modifier)
    } else {
        val composition by compositionResult
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            contentScale = ContentScale.Fit
        )
    }
}
