/*
 * Draws a page indicator: a row of dots, one per page, that follows a pager's current page. Each
 * dot animates its colour and width toward targets set by comparing its position with the current
 * page. On a page change the old dot shrinks and fades while the new one grows. A preview shows
 * three pages in the app theme.
 */
package drug.vokrug.uikit.compose.pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

/**
 * Row of dots, one per page; the current page's dot is wider and fully opaque.
 */
@Composable
fun PagerIndicatorWidget(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    color: Color = DgvgComposeTheme.colors.labels.tertiary
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // A page count of zero draws no dots.
        repeat(pagerState.pageCount) { iteration ->
            val borderColor = if (pagerState.currentPage == iteration) {
                color
            } else {
                // Dots other than the current one keep the hue, but copy sets their alpha to 0.6
                // instead of scaling it.
                color.copy(alpha = 0.6f)
            }

            val backgroundColor = animateColorAsState(
                targetValue = borderColor,
                label = "colorState"
            )

            val defaultWidth = 6.dp
            val newWidth = 24.dp

            // The height stays at 6 dp while the width animates between 6 dp and 24 dp. An
            // inactive dot is therefore a circle and the active one a pill.
            val widthDp = animateDpAsState(
                targetValue = if (pagerState.currentPage == iteration) newWidth else defaultWidth,
                label = "widthDpState"
            )

            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(backgroundColor.value)
                    .height(defaultWidth)
                    .width(widthDp.value)
            )
        }
    }
}

@Preview
@Composable
private fun PagerIndicatorWidgetPreview() {
    DgvgComposeTheme {
        PagerIndicatorWidget(pagerState = rememberPagerState(pageCount = { 3 }))
    }
}
