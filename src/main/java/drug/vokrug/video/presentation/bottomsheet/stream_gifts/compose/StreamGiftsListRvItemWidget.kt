package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState

import drug.vokrug.videostreams.StreamAvailableGift

import kotlinx.coroutines.delay

private const val TIME_LEFT_TICK_MS = 1000L

/**
 * One gift of the gifts sheet's grid. The view state holds the sale and timer finish times; the
 * widget gets the time left to each, counted down once a second, and a tap on it hands the gift to
 * onGiftClick.
 */
@Composable
fun StreamGiftsListRvItemWidget(
    viewState: StreamGiftWidgetViewState,
    onGiftClick: (StreamAvailableGift) -> Unit
) {
    // The loop never ends by itself; produceState cancels it when the widget leaves composition.
    // It starts at the current time, so the first frame already shows a correct time left.
    val now by produceState(System.currentTimeMillis()) {
        while (true) {
            delay(TIME_LEFT_TICK_MS)
            value = System.currentTimeMillis()
        }
    }
    // Clamped at zero so a finished sale or timer shows 0 instead of a negative time. Example:
    // saleFinish 5 000 ms after now gives 5000; 3 000 ms before now gives 0.
    StreamGiftWidget(
        viewState = viewState,
        saleFinish = (viewState.saleFinish - now).coerceAtLeast(0L),
        timerFinish = (viewState.timerFinish - now).coerceAtLeast(0L),
        onItemClick = onGiftClick
    )
}
