/*
 * Draws a rounded, bordered pill with a vertical gradient that shows a remaining time in
 * milliseconds as hours, minutes and seconds, and draws nothing once the time is zero or below.
 * StreamGiftTimerWidget lays out the pill and gets its text from getTimerText. The preview lowers
 * a state value by one second each second, so each change recomposes the widget with new text.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.collections.immutable.persistentListOf
import java.util.concurrent.TimeUnit

/**
 * Default two-colour timer gradient, built as a persistent list so it can also be the
 * ImmutableList default in StreamGiftWidgetViewState.
 */
val defaultTimerGradient = persistentListOf(
    Color(0xFF7E42FF),
    Color(0xFFE960FF)
)

@Composable
fun StreamGiftTimerWidget(
    timeMs: Long,
    modifier: Modifier = Modifier,
    gradient: List<Color> = defaultTimerGradient,
    borderColor: Color = Color.White,
    timerFontSize: TextUnit = 12.sp,
    letterSpacing: TextUnit = 0.4.sp,
    horizontalPadding: Dp = 3.dp,
    borderWidth: Dp = 2.dp,
    textColor: Color = Color.White
) {
    // A zero or negative time hides the widget, so callers need no separate visibility check and
    // getTimerText never gets a negative value.
    if (timeMs <= 0) return
    val shape = RoundedCornerShape(24.dp)
    val brush = Brush.verticalGradient(gradient)
    // The modifier order matters: the border is drawn, then inset by its own width so the gradient
    // fills only the inside of the ring, then padding keeps the text off the edge.
    Box(
        modifier = modifier
            .border(borderWidth, borderColor, shape)
            .padding(borderWidth)
            .background(brush, shape)
            .padding(horizontal = horizontalPadding, vertical = 0.dp)
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.padding(bottom = 1.5.dp),
            text = getTimerText(timeMs),
            style = TextStyle(
                color = textColor,
                fontSize = timerFontSize,
                fontWeight = FontWeight(600),
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Preview
@Composable
fun StreamGiftTimerWidgetPreview() {
    // Starts at 4380000 ms, which getTimerText shows as 01:13:00: 1 hour, 73 minutes mod 60 = 13,
    // and 4380 seconds mod 60 = 0.
    val saleFinish = remember {
        mutableStateOf(4380000L)
    }
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(key1 = Unit) {
        // counts the preview timer down once a second
        coroutineScope.launch {
            // The loop stops when the value reaches zero, and from then on the widget draws
            // nothing.
            while (saleFinish.value > 0) {
                delay(1000)
                saleFinish.value -= 1000
            }
        }
    }

    StreamGiftTimerWidget(
        timeMs = saleFinish.value,
        borderWidth = 2.dp,
        textColor = Color.White
    )
}

/**
 * Hours are not wrapped or capped, so 100 hours gives 100:00:00. Minutes and seconds wrap at 60
 * and are padded to two digits.
 */
private fun getTimerText(timeMs: Long): String {
    return with(TimeUnit.MILLISECONDS) {
        String.format("%02d:%02d:%02d", toHours(timeMs), toMinutes(timeMs) % 60, toSeconds(timeMs) % 60)
    }
}
