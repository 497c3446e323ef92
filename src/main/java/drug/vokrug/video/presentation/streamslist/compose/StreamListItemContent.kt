/*
 * Renders one cell of the stream list grid by choosing a widget from the runtime type of the list
 * entry at the given index. Click and action handlers are wrapped in remember, keyed on emitAction
 * and, where bound to one entry, on that entry. This reuses each handler object across
 * recompositions until those inputs change. After the widget is chosen, a scroll-to-top effect is
 * launched whenever the view state asks for it, using the shared grid state and the same action
 * sink.
 */
package drug.vokrug.video.presentation.streamslist.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.widgets.DgvgLoaderWidget
import drug.vokrug.video.presentation.streamslist.StreamListCompetitionBannerItem
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.video.presentation.streamslist.StreamListItemBase
import drug.vokrug.video.presentation.streamslist.StreamsListLoader
import drug.vokrug.video.presentation.streamslist.promobanner.StreamListPromoBannerViewState
import drug.vokrug.video.presentation.streamslist.promobanner.StreamListPromoBannerWidget
import drug.vokrug.video.presentation.subscriptions.StreamSubsTopList
import drug.vokrug.video.presentation.subscriptions.SubscriptionsTopListViewState
import kotlin.jvm.functions.Function4

internal class StreamListItemContent(
    private val items: List<StreamListItemBase>,
    private val viewState: StreamListScreenViewState.DataState,
    private val emitAction: (StreamListActions) -> Unit,
    private val isViewStarted: () -> Boolean,
    private val gridState: LazyGridState
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(item: LazyGridItemScope, index: Int) {
        // The entry fetched here shadows the grid scope parameter of the same name, and the scope
        // itself is not used. An entry of any type not listed falls to the else branch and draws
        // nothing.
        when (val item = items[index]) {
            is StreamListItem -> {
                // Column count and preview update interval come from the screen-wide data state,
                // so every preview cell uses the same values.
                StreamListPreviewItemWidget(
                    item = item,
                    count = viewState.columnCount,
                    updateInterval = viewState.previewUpdateInterval,
                    onClickItem = remember(emitAction, item) { ClickOnItemHandler(emitAction, item) },
                    isViewStarted = isViewStarted
                )
            }

            is StreamsListLoader -> {
                DgvgLoaderWidget(
                    modifier = Modifier
                        .height(32.dp)
                        .fillMaxWidth(),
                )
            }

            is StreamListCompetitionBannerItem -> {
                StreamListCompetitionBannerWidget(
                    item = item,
                    onBannerClick = remember(emitAction, item) { CompetitionBannerClickHandler(emitAction, item) },
                )
            }


            is SubscriptionsTopListViewState -> {
                // This handler is keyed on emitAction only, because it is not tied to a single
                // entry.
                StreamSubsTopList(
                    item = item,
                    subsTopListActionHandler = remember(emitAction) { SubsTopListActionHandler(emitAction) }
                )
            }

            is StreamListPromoBannerViewState -> {
                StreamListPromoBannerWidget(item)
            }

            else -> {}
        }

        // The check runs inside every composed cell, so each cell composed while needScrollToTop
        // is true launches its own effect. Because the key is the constant true, the effect starts
        // once when the cell enters composition and is not restarted by later recompositions of
        // that cell.
        if (viewState.needScrollToTop) {
            LaunchedEffect(
                true,
                block = remember(gridState, emitAction) { ScrollToTopEffect(gridState, emitAction) }
            )
        }
    }
}
