/*
 * Scrolls a pager forward on a timer and measures how far a page sits from the current scroll
 * position. A counter in state is the key of the scrolling effect, so every increment, whether
 * after a scroll or after a drag ends, cancels the pending wait and starts a new one.
 */
package drug.vokrug.uikit.compose.pager

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import drug.vokrug.uikit.compose.utils.rememberFlowWithLifecycle
import kotlinx.coroutines.delay
import kotlin.math.absoluteValue

@Composable
fun PagerAutoscrollHandler(interval: Long, pagerState: PagerState, index: Int) {
    if (interval <= 0) return

    // Read only as a restart key. It starts at the current page, but its value never picks a page.
    var pageState by remember { mutableStateOf(pagerState.currentPage) }

    val interactions = rememberFlowWithLifecycle(
        pagerState.interactionSource.interactions,
        LocalLifecycleOwner.current
    )

    LaunchedEffect(interactions) {
        interactions.collect { interaction ->
            // A finished drag restarts the autoscroll delay
            if (interaction is DragInteraction.Stop) {
                pageState++
            }
        }
    }

    LaunchedEffect(pageState) {
        delay(interval)
        val nextPage = pagerState.currentPage + 1
        // Wraps to the first page once the next one would reach index. For example, index 3 on
        // page 2 goes to 0.
        pagerState.animateScrollToPage(if (nextPage < index) nextPage else 0)
        pageState++
    }
}

fun calculatePageOffset(
    pagerState: PagerState,
    pageIndex: Int
): Float {
    // Absolute distance in pages. For example, current page 2 with offset fraction 0.25 gives 1.25
    // for page 1.
    return (
        (
            pagerState.currentPage - pageIndex
            ) + pagerState.currentPageOffsetFraction
        ).absoluteValue
}
