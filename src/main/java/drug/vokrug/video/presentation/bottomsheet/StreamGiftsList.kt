/*
 * Lays out stream gifts as a vertically scrolling grid built from a list of rows of widget view
 * states. Each gift gets two countdown values, one for its timer and one for its sale, read from a
 * time-left stream in getTimeLeftState and passed into StreamGiftWidget. Items in a row share its
 * width equally, and spacers pad short rows so that every column keeps the same width. The preview
 * data at the end builds a sale gift in normal and small price modes.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.UIScheduler
import drug.vokrug.currency.DvCurrency
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.videostreams.StreamGiftBadgeType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.Date

/**
 * Each inner list becomes one Row; the grid does no regrouping of its own, so callers decide how
 * many gifts sit in a row.
 */
@Composable
fun StreamGiftsList(
    gifts: ImmutableList<ImmutableList<StreamGiftWidgetViewState>>,
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    enabled: Boolean = false,
    cases: IDateTimeUseCases? = null,
    minItemsPerRow: Int = 3,
    onGiftClick: (StreamAvailableGift) -> Unit = {}
) {
    // Holds the cases from the first composition only, because remember has no key; a different
    // cases passed later does not reach getTimeLeftState.
    val casesState = remember { mutableStateOf(cases) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DgvgComposeTheme.colors.elevation.elevation08dp)
            .verticalScroll(state = state)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows are spaced 8dp apart inside a column that is padded by 8dp and scrolled by the
        // given ScrollState.
        gifts.forEach { row ->
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                row.forEach {
                    // The image sourceId ties each item's countdown subscriptions to that gift
                    // rather than to its position in the row.
                    key(it.image.sourceId) {
                        // When cases is null, both countdowns stay at 0 and never change.
                        val timerFinish by getTimeLeftState(cases = casesState.value, timerFinish = it.timerFinish)
                        val saleFinish by getTimeLeftState(cases = casesState.value, timerFinish = it.saleFinish)

                        StreamGiftWidget(
                            viewState = it,
                            modifier = Modifier.weight(weight = 1f),
                            timerFinish = timerFinish,
                            saleFinish = saleFinish,
                            enabled = enabled,
                            onGiftClick = onGiftClick
                        )
                    }
                }

                // Fill short rows with spacers so items keep the same width
                if (row.size < minItemsPerRow) {
                    // With minItemsPerRow 3 and a row of one gift, two spacers of weight 1 are
                    // added, so the gift takes one third of the row instead of all of it.
                    repeat(minItemsPerRow - row.size) {
                        Spacer(modifier = Modifier.weight(weight = 1f))
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun StreamGiftsListPreview() {
    DgvgComposeTheme(true) {
        StreamGiftsList(gifts = streamGiftsListWidgetPreviewGiftsList, modifier = Modifier)
    }
}

@Preview
@Composable
private fun StreamGiftsListSingleItemPreview() {
    DgvgComposeTheme(true) {
        StreamGiftsList(
            gifts = persistentListOf(persistentListOf(previewSmallModeViewState)),
            modifier = Modifier
        )
    }
}

/**
 * The timer ends 8 seconds and the sale ends 10 seconds after this value is created, so previews
 * show short running countdowns.
 */
private val previewViewState = StreamGiftWidgetViewState(
    image = ImageSource.ImageRes(drug.vokrug.video.R.drawable.stream_present_default),
    price = StreamGiftPriceViewState(
        priceText = "100",
        currency = DvCurrency.DIAMOND,
        initialPriceText = "200"
    ),
    badgeType = StreamGiftBadgeType.Sale,
    timerFinish = Date().time + 1000 * 8L,
    saleFinish = Date().time + 1000 * 10L
)

/**
 * Identical to the normal state except that the price is drawn in small mode.
 */
private val previewSmallModeViewState = previewViewState.copy(
    price = previewViewState.price.copy(
        isSmall = true
    )
)

/**
 * Two full rows, one per price mode, so no spacers are needed in the preview.
 */
val streamGiftsListWidgetPreviewGiftsList = persistentListOf(
    persistentListOf(previewViewState, previewViewState, previewViewState),
    persistentListOf(previewSmallModeViewState, previewSmallModeViewState, previewSmallModeViewState)
)

/**
 * Converts the time-left stream for one finish moment into Compose state, subscribing on the IO
 * scheduler and delivering values on the UI thread.
 */
@Composable
fun getTimeLeftState(cases: IDateTimeUseCases?, timerFinish: Long): State<Long> {
    val flow = cases
        ?.getTimeLeftFlow(timerFinish)
        ?.subscribeOnIO()
        ?.observeOn(UIScheduler.uiThread())
    // Starts at 0 until the first value arrives; without cases, a remembered constant 0 is used in
    // place of the stream.
    return flow?.subscribeAsState(0L) ?: remember { mutableStateOf(0L) }
}
