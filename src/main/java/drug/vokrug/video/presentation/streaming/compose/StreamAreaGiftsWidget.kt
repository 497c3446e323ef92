/*
 * Draws a fixed-height row of gift buttons for a stream viewer, one per view-state item in list
 * order. Items whose action is OpenGifts become an animated gift button with a count badge that
 * calls onClickOpenGifts. Other items become a tile with the gift's image and price, and tapping
 * it passes that item's gift to onClickGift. The badge is left out when the count is zero or
 * below, and it sizes itself from its own measured text.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamViewerAction

import kotlinx.collections.immutable.ImmutableList

@Preview
@Composable
private fun DgvgStreamAreaGiftsWidgetPreview() {
    DgvgComposeTheme {
    }
}

/**
 * Public entry point; the row is 54dp tall and does not scroll, so items that do not fit are cut
 * off at the edge of the available width.
 */
@Composable
fun StreamAreaGiftsWidget(
    viewState: ImmutableList<StreamAreaGiftItemViewState>,
    onClickGift: (StreamAvailableGift) -> Unit,
    onClickOpenGifts: () -> Unit,
) {
    Row(
        modifier = Modifier
            .height(54.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (item in viewState) {
            // Only the action's type chooses the layout: an OpenGifts item uses only its count,
            // and the button's callback receives no gift.
            when (item.action) {
                is StreamViewerAction.OpenGifts -> {
                    AnimationGift(
                        newOffersOrders = item.count,
                        onClick = onClickOpenGifts
                    )
                }
                else -> {
                    // A non-OpenGifts item with a null gift draws nothing, so fewer tiles than
                    // items can appear; the click lambda ignores its argument and sends the
                    // captured gift instead.
                    item.gift?.let { gift ->
                        CustomGiftItem(
                            giftImage = item.giftSource,
                            gift = gift,
                            amountText = item.price,
                            onClick = { onClickGift(gift) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds a 40dp box that holds a looping Lottie gift animation with the count badge in its top-end
 * corner, above an ellipsis icon.
 */
@Composable
private fun AnimationGift(
    newOffersOrders: Long,
    onClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple stays inside the 16dp rounded shape.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
    ) {
        Box(modifier = Modifier.size(40.dp)) {
            // The composition loads from the raw resource and is null until it is ready, so the
            // animation area stays blank until then.
            val goalComposition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.anim_gift))
            LottieAnimation(
                composition = goalComposition,
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .size(36.dp)
                    .fillMaxSize(),
                iterations = LottieConstants.IterateForever,
            )
            // Box draws its children in order, so the badge placed after the animation appears on
            // top of it.
            Row(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 1.dp, end = 5.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // The widget draws nothing itself when the count is zero or below.
                StreamGiftNewOffersCounterWidget(orders = newOffersOrders)
            }
        }
        // At 40dp, this row matches the animation box width so the ellipsis sits centred under it.
        Row(
            modifier = Modifier
                .height(14.dp)
                .width(40.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_ellipsis),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 4.dp),
                tint = DgvgComposeTheme.colors.m5,
                contentDescription = null
            )
        }
    }
}

/**
 * Builds a 40dp-wide column with the gift image above a diamond icon and the price text; a tap on
 * any part calls onClick with the gift.
 */
@Composable
private fun CustomGiftItem(
    giftImage: ImageSource,
    gift: StreamAvailableGift,
    amountText: String,
    onClick: (StreamAvailableGift) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .width(40.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick(gift) }
    ) {

        // The 4dp top padding sits inside the 32dp size, so the image itself is drawn at 28dp.
        MultiSourceImage(
            source = giftImage,
            modifier = Modifier
                .size(32.dp)
                .padding(top = 4.dp)
        )
        // Stretches to the height the column still allows below the image, which vertically
        // centres the price within the 54dp strip.
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(14.dp),
                painter = painterResource(R.drawable.ic_diamond_small),
                contentDescription = null
            )
            Text(
                text = amountText,
                color = DgvgComposeTheme.colors.m5,
                style = DgvgComposeTheme.typography.caption1R
            )
        }
    }
}

/**
 * Supplies the two colours of the badge's diagonal gradient.
 */
private val counterGradient = listOf(
    Color(0xFF7E42FF),
    Color(0xFFE960FF)
)

@Composable
private fun StreamGiftNewOffersCounterWidget(orders: Long) {
    if (orders <= 0) return
    val shape = RoundedCornerShape(24.dp)
    // The white border is drawn at the outer edge, then the 1.5dp padding insets the gradient
    // background, leaving a white ring around it. Infinite offsets resolve to the box bounds, so
    // the gradient runs from the top-right corner to the bottom-left.
    Box(
        modifier = Modifier
            .border(1.5.dp, Color.White, shape)
            .padding(1.5.dp)
            .background(
                brush = Brush.linearGradient(counterGradient, start = Offset(Float.POSITIVE_INFINITY, 0.0f), end = Offset(0.0f, Float.POSITIVE_INFINITY)),
                shape = shape
            )
            .wrapContentSize(),
    ) {
        // Starts at zero, so on the first pass the spacer has no size and the badge wraps the
        // text. When onSizeChanged stores the measured size, recomposition resizes the spacer.
        val textSize = remember { mutableStateOf(IntSize.Zero) }
        val textHeight = textSize.value.height
        val textWidth = textSize.value.width
        // Example: text measured at 18×30 px gives a 30×30 px spacer and a round badge, while
        // "128" at 60×30 px keeps 60×30 px and a pill shape.
        val maxSize = if (textWidth < textHeight) textHeight else textWidth
        // Converts the measured pixel values to dp for the spacer's size.
        val density = LocalDensity.current
        // Keeps the counter at least as wide as it is tall
        Spacer(Modifier.size(width = with(density) { maxSize.toDp()}, height = with(density) { textHeight.toDp()}))
        // onSizeChanged comes after the 4dp horizontal padding, so the stored width includes that
        // padding. Turning off font padding makes the measured height close to the glyph height.
        Text(
            text = orders.toString(),
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .onSizeChanged { textSize.value = it }
                .align(Alignment.Center),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
    }
}
