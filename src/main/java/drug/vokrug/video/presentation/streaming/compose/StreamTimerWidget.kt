/*
 * Shows an elapsed time given in milliseconds as an HH:MM:SS row. It splits the value into whole
 * hours, minutes and seconds and passes each to a helper that draws every digit with FlippingChar.
 * The separators and the digits share the footnote style and the secondary light color.
 */
package drug.vokrug.video.presentation.streaming.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.video.presentation.bottomsheet.FlippingChar
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun StreamTimerWidget(modifier: Modifier = Modifier, millis: Long) {
    val duration = millis.toDuration(DurationUnit.MILLISECONDS)
    // Hours have no upper cap, so a value of 100 or more shows three digits.
    val hours = duration.inWholeHours
    // Whole hours are subtracted first so minutes stay in 0..59. For example, 3,725,000 ms gives 1
    // hour, then 2 minutes, then 5 seconds.
    val minutes = (duration - hours.hours).inWholeMinutes
    val seconds = (duration - hours.hours - minutes.minutes).inWholeSeconds

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TimeAnimation(value = hours)
        Text(
            text = ":",
            color = DgvgComposeTheme.colors.static.secondaryLight,
            style = DgvgComposeTheme.typography.footnote,
        )
        TimeAnimation(value = minutes)
        Text(
            text = ":",
            color = DgvgComposeTheme.colors.static.secondaryLight,
            style = DgvgComposeTheme.typography.footnote,
        )
        TimeAnimation(value = seconds)
    }
}

@Composable
private fun TimeAnimation(value: Long) {
    // Pads to at least two characters, so 5 becomes "05". Longer values keep all their digits.
    val valueString = value.toString().padStart(length = 2, padChar = '0')
    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start) {
        valueString.forEach {
            FlippingChar(
                char = it,
                heightDp = 18f,
                style = DgvgComposeTheme.typography.footnote,
                color = DgvgComposeTheme.colors.static.secondaryLight,
            )
        }
    }
}
