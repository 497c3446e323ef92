/*
 * Renders a fixed-column grid of stream gift widgets and supplies each one with remaining-time
 * values for its timer and its sale end. StreamGiftsList walks the gift view states and, for each
 * item, takes a one-off timer value plus a live sale countdown from getTimeLeftState.
 * getTimeLeftState turns an Rx time-left stream from IDateTimeUseCases into Compose state. Without
 * date-time use cases both values fall back to zero. The preview composables share the sample view
 * states defined below them.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.currency.DvCurrency
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.video.R
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.Date

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StreamGiftsList(
    gifts: ImmutableList<StreamGiftWidgetViewState>,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    showGiftIds: Boolean = false,
    dateTimeUseCases: IDateTimeUseCases? = null,
    columns: Int = 3,
    onClick: (StreamAvailableGift) -> Unit = { },
) {
    // The gifts grid is shown without the overscroll effect
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = modifier,
            state = state,
        ) {
            items(gifts) { currentItem ->
                val timerFinishLeft = remember {
                    mutableStateOf(dateTimeUseCases?.getTimeLeft(currentItem.timerFinish))
                }

                // Null when dateTimeUseCases is absent, which makes the widget receive zero for
                // the sale end.
                val saleFinish = dateTimeUseCases?.let { cases ->
                    getTimeLeftState(cases, currentItem.saleFinish)
                }

                StreamGiftWidget(
                    data = currentItem,
                    timerFinish = timerFinishLeft.value ?: 0,
                    saleFinish = saleFinish?.value ?: 0,
                    showGiftIds = showGiftIds,
                    onClick = onClick
                )
            }
        }
    }
}

@Preview
@Composable
internal fun StreamGiftsListPreview() = DgvgComposeTheme(true) {
    StreamGiftsList(
        gifts = streamGiftsListWidgetPreviewGiftsList,
        onClick = { }
    )
}

@Preview
@Composable
private fun StreamGiftsListSingleItemPreview() = DgvgComposeTheme(true) {
    StreamGiftsList(
        gifts = persistentListOf(previewViewState),
        onClick = { }
    )
}

/**
 * Both finish times are taken when this top-level value is first initialized: 8000 ms and 10000 ms
 * later, giving an 8 s timer and a 10 s sale.
 */
private val previewViewState = StreamGiftWidgetViewState(
    image = ImageSource.ImageRes(R.drawable.stream_present_default),
    price = StreamGiftPriceViewState(
        title = "100",
        currencyIcon = DvCurrency.DIAMOND,
        oldPrice = "200",
    ),
    badgeType = StreamGiftBadgeType.Sale,
    timerFinish = Date().time + 8000L,
    saleFinish = Date().time + 10000L,
)

/**
 * The same gift with only the price switched to small mode.
 */
private val previewSmallModeViewState = previewViewState.copy(
    price = previewViewState.price.copy(small = true)
)

/**
 * Three normal and three small entries fill exactly two rows at the default three columns.
 */
val streamGiftsListWidgetPreviewGiftsList = persistentListOf(
    previewViewState,
    previewViewState,
    previewViewState,
    previewSmallModeViewState,
    previewSmallModeViewState,
    previewSmallModeViewState
)

/**
 * Subscribes on the IO scheduler, delivers on the UI thread and reports 0 until the first
 * emission; null cases give a constant 0.
 */
@Composable
internal fun getTimeLeftState(cases: IDateTimeUseCases?, finishTime: Long): State<Long> =
    cases?.getTimeLeftFlow(finishTime)
        ?.subscribeOnIO()
        ?.observeOn(UIScheduler.uiThread())
        ?.subscribeAsState(0L)
        ?: remember { mutableStateOf(0L) }
