/*
 * Shows a sale badge and, while time remains, a countdown timer directly beneath it. The timer's
 * background and text color come from a SaleWithCountdownViewState; its default is built from the
 * current theme's colors. The two preview entry points share one helper that wraps the widget in
 * the chosen theme and passes a mutable time value to countdown, so each change to that value
 * recomposes the widget.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.videostreams.StreamGiftBadgeType

@Composable
fun SaleWithCountdownWidget(
    timeLeft: Long,
    state: SaleWithCountdownViewState = getDefaultSaleWithCountdownViewState()
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StreamGiftBadgeWidget(type = StreamGiftBadgeType.Sale)

        // A zero or negative timeLeft hides the timer entirely, leaving only the badge.
        if (timeLeft > 0) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .offset(y = (-3).dp)
            ) {
                StreamGiftTimerWidget(
                    timeLeft = timeLeft,
                    giftPriceBackground = state.gradient,
                    borderColor = DgvgComposeTheme.colors.elevation.elevation08dp,
                    textSize = 10.sp,
                    letterSpacing = 0.4.sp,
                    paddingHorizontal = 3.5f,
                    paddingVertical = 0f,
                    textColor = state.textColor
                )
            }
        }
    }
}

@Composable
fun SaleWithCountdownWidgetPreview(dark: Boolean) {
    DgvgComposeTheme(dark = dark) {
        // The product 7300 * 60 * 10 = 4,380,000 is computed as Int, which fits, before conversion
        // to Long.
        val state = remember { mutableStateOf((7300 * 60 * 10).toLong()) }
        val scope = rememberCoroutineScope()
        // The Unit key starts this effect once when the preview enters composition. It does not
        // restart on recomposition, so the countdown is not relaunched each time the value
        // changes.
        LaunchedEffect(Unit) {
            scope.countdown(state)
        }
        SaleWithCountdownWidget(
            timeLeft = state.value,
            state = getDefaultSaleWithCountdownViewState(forceDark = dark)
        )
    }
}

@Composable
@Preview
fun SaleWithCountdownWidgetPreviewDark() {
    SaleWithCountdownWidgetPreview(dark = true)
}

@Composable
@Preview
fun SaleWithCountdownWidgetPreviewLight() {
    SaleWithCountdownWidgetPreview(dark = false)
}

@Composable
fun getDefaultSaleWithCountdownViewState(forceDark: Boolean = false): SaleWithCountdownViewState {
    return SaleWithCountdownViewState(
        gradient = listOf(
            DgvgComposeTheme.colors.elevation.elevation08dp,
            DgvgComposeTheme.colors.elevation.elevation08dp
        ),
        // Lighter red text on dark theme (system or forced)
        textColor = if (!isSystemInDarkTheme() && !forceDark) Color(0xFFC9000C) else Color(0xFFE75557)
    )
}
