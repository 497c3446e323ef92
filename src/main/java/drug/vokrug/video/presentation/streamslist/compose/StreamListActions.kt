/*
 * Defines the closed set of events the stream list UI emits toward its handler, so they can be
 * matched exhaustively with when.
 */
package drug.vokrug.video.presentation.streamslist.compose

import android.content.Context
import drug.vokrug.video.presentation.streamslist.StreamListItemBase

sealed class StreamListActions {
    data class ClickOnItem(
        val item: StreamListItemBase,
    ) : StreamListActions()

    data class ClickOnSubsListItem(
        val context: Context,
        val userId: Long
    ) : StreamListActions()

    object LoadMore : StreamListActions()
    object RefreshList : StreamListActions()
    object None : StreamListActions()

    data class ScrollToTop(
        val needScrollToTop: Boolean
    ) : StreamListActions()

    /**
     * Scroll direction is carried separately from whether scrolling is active, so a stopped state
     * can still report the last direction.
     */
    data class SetScrollingState(
        val isScrolling: Boolean,
        val isUpScroll: Boolean
    ) : StreamListActions()

    data class SendPromoBannerShownStat(
        val bannerId: String
    ) : StreamListActions()
}
