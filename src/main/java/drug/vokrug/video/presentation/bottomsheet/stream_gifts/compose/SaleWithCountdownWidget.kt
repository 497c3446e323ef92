/*
 * Draws a sale badge with an optional countdown timer beneath it, centred in a column.
 * SaleWithCountdownWidget takes the remaining time and a SaleWithCountdownViewState, which
 * supplies the timer's fill gradient and text colour. getDefaultSaleWithCountdownViewState builds
 * that state from the current DgvgComposeTheme colours, so it can only be called from a
 * composable. The preview functions wrap the widget in the theme and show it with one minute left.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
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
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StreamGiftBadgeWidget(StreamGiftBadgeType.Sale)

        // A timeLeft of zero or less hides the timer, so only the badge is shown.
        if (timeLeft > 0L) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .offset(y = (-3).dp)
            ) {
                StreamGiftTimerWidget(
                    timeMs = timeLeft,
                    gradient = state.gradient,
                    borderColor = DgvgComposeTheme.colors.background.elevation08dp,
                    timerFontSize = 10.sp,
                    letterSpacing = 0.4.sp,
                    borderWidth = 3.5.dp,
                    horizontalPadding = 0.dp,
                    textColor = state.textColor
                )
            }
        }
    }
}

/**
 * Passes isDark both to the theme and to the state, so the widget's surroundings and its text
 * colour switch together.
 */
@Composable
fun SaleWithCountdownWidgetPreview(isDark: Boolean) =
    DgvgComposeTheme(isDark) {
        SaleWithCountdownWidget(
            timeLeft = 60_000L,
            state = getDefaultSaleWithCountdownViewState(isDark)
        )
    }

@Composable
@Preview
fun SaleWithCountdownWidgetPreviewDark() =
    SaleWithCountdownWidgetPreview(true)

@Composable
@Preview
fun SaleWithCountdownWidgetPreviewLight() =
    SaleWithCountdownWidgetPreview(false)

@Composable
fun getDefaultSaleWithCountdownViewState(isDark: Boolean = false): SaleWithCountdownViewState =
    SaleWithCountdownViewState(
        gradient = listOf(
            DgvgComposeTheme.colors.background.elevation08dp,
            DgvgComposeTheme.colors.background.elevation08dp
        ),
        textColor = if (isSystemInDarkTheme() || isDark) {
            Color(0xFFE75557)
        } else {
            Color(0xFFC9000C)
        }
    )
