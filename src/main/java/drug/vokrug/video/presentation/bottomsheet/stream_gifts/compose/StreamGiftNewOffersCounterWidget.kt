/*
 * Shows a pill with a white ring and a gradient fill that holds a number, and shows nothing when
 * the number is not positive. The Text writes its measured size into remembered state, and a
 * Spacer behind it takes its size from that state, so a change in the text causes a recomposition
 * that resizes the pill.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val counterGradient = listOf(
    Color(0xFF7E42FF),
    Color(0xFFE960FF)
)

@Composable
fun StreamGiftNewOffersCounterWidget(count: State<Long>) {
    // A count of zero or below renders nothing, not even an empty pill.
    if (count.value > 0) {
        val shape = RoundedCornerShape(24.dp)
        // Infinite offsets are clamped to the drawing bounds, so the gradient runs from the
        // top-right corner to the bottom-left.
        val brush = Brush.linearGradient(counterGradient,
            start = Offset(Float.POSITIVE_INFINITY, 0f), end = Offset(0f, Float.POSITIVE_INFINITY))
        // Starts at zero, so on the first frame the Spacer has no size until the Text is measured
        // and onSizeChanged updates this state.
        val size = remember { mutableStateOf(IntSize.Zero) }
        // The larger side of the measured text, in pixels; for example, text measured at 20x30 px
        // gives 30, so the Spacer is 30 px wide.
        val dp = maxOf(size.value.width, size.value.height)
        // The border is drawn before a padding of the same width, so the gradient background sits
        // inside the white ring.
        Box(modifier = Modifier
            .border(1.5.dp, Color.White, shape)
            .padding(1.5.dp)
            .background(brush, shape)
            .wrapContentSize()
        ) {
            val density = LocalDensity.current
            // Keeps the badge at least as wide as it is tall, based on the measured text size
            Spacer(Modifier.size(width = with(density) { dp.toDp() }, height = with(density) { size.value.height.toDp() }))
            Text(modifier = Modifier
                .padding(horizontal = 4.dp)
                .onSizeChanged { size.value = it }
                .align(Alignment.Center),
                text = "${count.value}", color = Color.White, fontSize = 12.sp,
                textAlign = TextAlign.Center, fontWeight = FontWeight.Medium,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

@Preview
@Composable
fun StreamGiftNewOffersCounterWidgetPreview() {
    val count = remember { mutableStateOf(3L) }
    StreamGiftNewOffersCounterWidget(count = count)
}
