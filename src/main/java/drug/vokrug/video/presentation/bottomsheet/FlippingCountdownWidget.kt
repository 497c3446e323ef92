/*
 * Shows a countdown as a row of characters, flipping each digit independently when it changes. On
 * every recomposition, the current time is formatted into a string. Digits go to FlippingChar and
 * everything else is drawn as a fixed-width separator. By default the text is zero-padded
 * hours:minutes:seconds.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

import java.util.concurrent.TimeUnit

@Composable
fun FlippingCountdownWidget(
    timeLeft: State<Long>,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    format: (Long) -> String = { timeMillis -> getTimerText(timeMillis) }
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Reading timeLeft.value here makes the Row recompose on each time update.
        val str = format(timeLeft.value)
        // FlippingChar state is keyed by position in this loop, so a change in string length, such
        // as hours reaching 100, shifts which slot animates which digit.
        str.forEach { char ->
            if (char.isDigit()) {
                // digit
                FlippingChar(
                    char = char,
                    heightDp = 16f,
                    style = style,
                    color = color
                )
            } else {
                // separator
                Text(text = char.toString(), style = style, modifier = Modifier.width(2.dp)) }
        }
    }
}

@Preview
@Composable
fun FlippingCountdownWidgetPreview() {
    DgvgComposeTheme {

    }
}

/**
 * Hours are not wrapped, so they can exceed two digits. For example, 3,723,000 ms gives hours 1,
 * minutes 62 % 60 = 2 and seconds 3723 % 60 = 3, which formats as "01:02:03".
 */
private fun getTimerText(timeMs: Long): String {
    val hours = TimeUnit.MILLISECONDS.toHours(timeMs)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMs) % 60
    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs) % 60
    return "%02d:%02d:%02d".format(hours, minutes, seconds)
}
