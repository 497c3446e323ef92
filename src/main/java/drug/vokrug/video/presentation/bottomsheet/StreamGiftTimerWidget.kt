/*
 * Draws a countdown badge: a pill-shaped box with a border and a vertical gradient fill, showing a
 * duration as hours, minutes and seconds. The composable draws nothing when the time is zero or
 * negative, and a private formatter turns milliseconds into the label. A preview feeds the widget
 * a state value that drops by one second every second until it reaches zero.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

val defaultTimerGradient: ImmutableList<Color> = persistentListOf(Color(0xFF7E42FF), Color(0xFFE960FF))

@Composable
fun StreamGiftTimerWidget(
    timeMillis: Long,
    modifier: Modifier = Modifier,
    gradientColors: List<Color> = defaultTimerGradient,
    borderColor: Color = Color.White,
    textSize: TextUnit = 12.sp,
    letterSpacing: TextUnit = (0.4).sp,
    horizontalPadding: Dp = 3.dp,
    borderSize: Dp = 2.dp,
    textColor: Color = Color.White
) {
    // Returning early hides the badge completely for an expired or zero timer instead of showing
    // 00:00:00.
    if (timeMillis <= 0L) return

    val shape = RoundedCornerShape(24.dp)
    // Modifier order matters here: the border is drawn on the outer bounds, then padding by
    // borderSize insets the gradient so it sits inside the border rather than under it.
    Box(
        modifier = modifier
            .border(
                borderSize,
                borderColor,
                shape
            )
            .padding(
                borderSize
            )
            .background(
                brush = Brush.verticalGradient(colors = gradientColors),
                shape = shape
            )
            .padding(horizontal = horizontalPadding)
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.padding(bottom = 1.5.dp),
            text = getTimerText(timeMillis),
            style = TextStyle(
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight(600),
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Center
            )
        )
    }
}

private fun getTimerText(millis: Long): String {
    // Hours are not wrapped, so a day or more shows as 25:00:00 and so on, while minutes and
    // seconds take the remainder of 60. For example, 4380000 ms gives 1 hour, 73 % 60 = 13 minutes
    // and 4380 % 60 = 0 seconds, so the label is "01:13:00".
    return String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(millis),
        TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
        TimeUnit.MILLISECONDS.toSeconds(millis) % 60
    )
}

@Preview
@Composable
fun StreamGiftTimerWidgetPreview() {
    val timeMillis = remember { mutableStateOf(4380000L) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(key1 = Unit, block = {
        scope.launch {
            // The start value is a multiple of 1000, so it reaches exactly 0 and the loop ends,
            // after which the widget's early return hides the badge.
            while (timeMillis.value > 0) {
                delay(1000)
                timeMillis.value = timeMillis.value - 1000
            }
        }
    })
    StreamGiftTimerWidget(
        timeMillis = timeMillis.value,
        textColor = Color.White,
        borderSize = 2.dp
    )
}
