/*
 * Draws a rounded badge with the count in white text over a purple-to-pink gradient inside a white
 * outline, and draws nothing when the count is zero or negative. The text writes its measured size
 * into remembered state, and a spacer sized from that state sets the badge's minimum width on the
 * next composition.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/**
 * These are the gradient stops; the brush offsets below place the first colour at the top-right
 * corner.
 */
private val counterGradient = listOf(
    Color(0xFF7E42FF),
    Color(0xFFE960FF)
)

@Composable
fun StreamGiftNewOffersCounterWidget(count: State<Long>) {
    // Reading count.value here makes the widget recompose when the state changes.
    if (count.value <= 0) return

    val shape = RoundedCornerShape(24.dp)
    // The padding equals the border width, so the gradient fills only the area inside the white
    // outline.
    val modifier = Modifier
        .border(
            width = 1.5.dp,
            color = Color.White,
            shape = shape
        )
        .padding(1.5.dp)
        .background(
            brush = Brush.linearGradient(
                colors = counterGradient,
                start = Offset(Float.POSITIVE_INFINITY, 0f),
                end = Offset(0f, Float.POSITIVE_INFINITY)
            ),
            shape = shape
        )
        .wrapContentSize()
    // This is the text's size in pixels. It starts at zero, so the spacer is empty until the text
    // has been laid out once.
    val size = remember { mutableStateOf(IntSize.Zero) }
    // This takes the larger side of the text. A digit measuring 9 by 16 px gives 16, so the spacer
    // becomes 16 by 16.
    val maxSize = if (size.value.width < size.value.height) {
        size.value.height
    } else {
        size.value.width
    }

    Box(
        modifier = modifier) {
        // Keeps the badge at least as wide as it is tall
        Spacer(modifier = Modifier.size(LocalDensity.current.run { maxSize.toDp() }, LocalDensity.current.run { size.value.height.toDp() }))
        // The size is reported from inside the 4dp padding, and the Box wraps whichever is larger,
        // the spacer or the padded text.
        Text(
            text = "${count.value}",
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .onSizeChanged { size.value = it }
                .align(Alignment.Center),
            style = TextStyle(
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.W500,
                fontSize = 12.sp,
                color = Color.White,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}

@Preview
@Composable
fun StreamGiftNewOffersCounterWidgetPreview() {
    val count = remember { mutableStateOf(3L) }
    StreamGiftNewOffersCounterWidget(count)
}
