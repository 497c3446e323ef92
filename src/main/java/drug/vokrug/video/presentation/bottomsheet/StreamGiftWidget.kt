/*
 * Renders one gift tile for a stream's gift bottom sheet as a Compose Box that layers gift art, a
 * badge, a timer, the price and an optional id label. StreamGiftWidget shows the VIP animation
 * when the state marks a VIP gift that has an id, and otherwise uses GiftImage, which plays a
 * Lottie animation if one is given and falls back to a static image. GiftBadge picks a New/Hot
 * badge, a sale countdown or nothing from the badge type. A tap passes the state's gift to the
 * caller only when that gift is non-null. The preview values build a VIP state and draw it under
 * both theme flag values.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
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

/**
 * Tilt of the badge in degrees; GiftBadge negates it, so the badge leans counter-clockwise.
 */
private const val saleRotationAngle = 15f

@Composable
fun StreamGiftWidget(
    viewState: StreamGiftWidgetViewState,
    modifier: Modifier = Modifier,
    countdown: Long = 0L,
    timerValue: Long = 0L,
    showId: Boolean = false,
    backgroundColor: Color = DgvgComposeTheme.colors.elevation.elevation08dp,
    onClick: (StreamAvailableGift) -> Unit = {},
) {
    // Modifiers apply in order: the background comes before clip, so the fill keeps square
    // corners, and the rounded shape clips only the click ripple and the children.
    Box(modifier = modifier
        .wrapContentHeight()
        .background(backgroundColor)
        .clip(shape)
        .clickable { viewState.gift?.let(onClick) }
    ) {
        // These remember calls have no keys, so smallMode and the paddings and alignment derived
        // from it are fixed at first composition; a later viewState with a different smallMode
        // keeps the first values.
        val smallMode = remember { viewState.price.smallMode }
        val paddingBottom: Dp = remember { if (smallMode) 18.dp else 0.dp }
        // Builds a square art area. For a 100dp-wide tile in small mode the square is 100dp with
        // 84dp of art inside the 8dp padding, plus 18dp below it for the price.
        val giftModifier =
            Modifier
                .padding(bottom = paddingBottom)
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(all = 8.dp)

        // The null check on gift?.id lets the branch read gift.id directly; toInt keeps only the
        // low 32 bits of ids beyond the Int range.
        if (viewState.isVipGift && viewState.gift?.id != null) {
            VipGiftAnimation(
                giftModifier,
                viewState.gift.id.toInt(),
                true,
                false
            )
        } else {
            GiftImage(
                image = viewState.image,
                animation = viewState.animation,
                modifier = giftModifier
            )
        }
        // Children drawn later sit on top, so the badge, then the timer, then the price overlay
        // the art.
        GiftBadge(
            countdown = countdown,
            badgeType = viewState.badgeType
        )
        // The timer takes the same top-end corner as the badge and is drawn above it.
        StreamGiftTimerWidget(
            modifier = Modifier
                .align(Alignment.TopEnd),
            value = timerValue,
            backgroundColor = DgvgComposeTheme.colors.elevation.elevation08dp,
        )
        // In small mode the price is centred 4dp up inside the 18dp strip below the art; otherwise
        // it sits at the bottom-end corner over the art.
        val alignment = remember { if (smallMode) Alignment.BottomCenter else Alignment.BottomEnd }
        val paddingBottom1: Dp = remember { if (smallMode) 4.dp else 0.dp }
        StreamGiftPriceCurrencyWidget(
            modifier = Modifier
                .align(alignment)
                .padding(bottom = paddingBottom1),
            model = viewState.price
        )

        // Label text reads "id = null" when the state has no gift.
        if (showId) {
            Box(modifier = Modifier
                .background(
                    DgvgComposeTheme.colors.primary,
                    RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 6.dp)
            ) {
                Text(
                    text = "id = ${viewState.gift?.id}",
                    fontSize = 16.sp,
                    color = DgvgComposeTheme.colors.onPrimary.primary
                )
            }
        }
    }
}

/**
 * Places the badge 2.8dp below the top edge and 1.8dp in from the right edge of the parent Box,
 * rotated by -15 degrees; it is a BoxScope extension so it can use align.
 */
@Composable
fun BoxScope.GiftBadge(
    countdown: Long,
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
            StreamGiftBadgeType.New,
            StreamGiftBadgeType.Hot -> {
                // For New and Hot the countdown only gates display: the default of 0 hides the
                // badge, and any positive value shows it.
                if (countdown > 0) {
                    StreamGiftBadgeWidget(
                        badgeType = badgeType
                    )
                }
            }

            // Sale always shows, and the raw countdown is passed as a timestamp in milliseconds.
            StreamGiftBadgeType.Sale -> {
                SaleWithCountdownWidget(
                    countdownTimestampMs = countdown
                )
            }

            // None leaves the rotated Box empty.
            StreamGiftBadgeType.None -> {}
        }
    }
}

@Composable
internal fun GiftImage(
    image: ImageSource,
    animation: LottieCompositionSpec?,
    modifier: Modifier = Modifier
) {
    // A null animation skips Lottie entirely and shows the static image.
    if (animation != null) {
        AnimatedGiftImage(
            animation = animation,
            fallbackImage = image,
            modifier = modifier
        )
    } else {
        MultiSourceImage(imgSrc = image, modifier = modifier)
    }
}

// Shows the static image if the animation cannot be played
@Composable
fun AnimatedGiftImage(
    animation: LottieCompositionSpec,
    fallbackImage: ImageSource,
    modifier: Modifier = Modifier
) {
    // Any exception thrown while this block runs during composition is caught, and the static
    // image is composed in its place. While the composition is still loading it is null.
    runCatching {
        val composition by rememberLottieComposition(spec = animation)
        LottieAnimation(
            composition = composition,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    }.getOrElse {
        MultiSourceImage(fallbackImage, modifier = modifier)
    }
}

/**
 * Base preview gift with a Hot badge and no VIP level; the VIP copy below differs only in level.
 */
internal val previewGift = StreamAvailableGift(
    1000L,
    0L,
    DvCurrency.DIAMOND,
    false,
    0L,
    StreamGiftBadgeType.Hot,
    0L,
    0L,
    UserVipLevel.NONE
)
private val previewVipGift = previewGift.copy(level = UserVipLevel.LEVEL_8)

/**
 * Arguments after gift are positional in constructor order; the None badge type makes GiftBadge
 * draw nothing in the preview.
 */
internal val previewViewStateVip = StreamGiftWidgetViewState(
    image = drug.vokrug.uikit.widget.image.ImageSource.ImageRes(R.drawable.stream_present_default),
    price = drug.vokrug.video.presentation.bottomsheet.StreamGiftPriceViewState("100", DvCurrency.DIAMOND, "", false, UserVipLevel.LEVEL_8, true),
    gift = previewVipGift,
    null,
    StreamGiftBadgeType.None,
    0L,
    0L,
)

/**
 * Corner shape for the tile clip; as a top-level value it is ready before any composable reads it.
 */
private val shape = RoundedCornerShape(8.dp)

@Composable
@Preview
fun StreamGiftWidgetPreview() {
    // Stacks two tiles 8dp apart, one with the theme flag true and one with it false, to compare
    // them.
    Column(verticalArrangement = Arrangement.Top) {
        DgvgComposeTheme(true) {
            StreamGiftWidget(viewState = previewViewStateVip)
        }

        Spacer(modifier = Modifier.height(8.dp))

        DgvgComposeTheme(false) {
            StreamGiftWidget(viewState = previewViewStateVip)
        }
    }
}
