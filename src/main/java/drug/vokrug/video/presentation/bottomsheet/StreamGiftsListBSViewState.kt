/*
 * State for the gifts list screen. It holds tab view states and giftPagesList, which keeps one
 * list of gift widget states per pager page, nested as immutable lists. Because it is a data class
 * with immutable lists, a change is made by copying with new values rather than by editing the
 * lists. The companion gives two starting points: initial for an empty screen and preview for
 * sample data.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.compose.pager.tabs.DgvgPagerTabViewState
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftWidgetViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * dateTimeUseCases is nullable and both factories leave it null, so readers must handle its
 * absence; diamondsBalance is a Long that starts at 0, and showGiftIds and isVipTabSelected start
 * false.
 */
data class StreamGiftsListBSViewState(
    val tabViewStates: ImmutableList<DgvgPagerTabViewState>,
    val giftPagesList: ImmutableList<ImmutableList<StreamGiftWidgetViewState>>,
    val dateTimeUseCases: IDateTimeUseCases?,
    val diamondsBalance: Long,
    val showGiftIds: Boolean,
    val isVipTabSelected: Boolean
) {
    companion object {
        /**
         * Creates exactly two empty gift pages whatever the number of tabs passed in, with a zero
         * balance, no date-time use cases and both flags off.
         */
        fun initial(tabViewStates: ImmutableList<DgvgPagerTabViewState>): StreamGiftsListBSViewState {
            return StreamGiftsListBSViewState(
                tabViewStates = tabViewStates,
                giftPagesList = persistentListOf(persistentListOf(), persistentListOf()),
                dateTimeUseCases = null,
                diamondsBalance = 0,
                showGiftIds = false,
                isVipTabSelected = false
            )
        }

        /**
         * Sample state with a gift tab and a VIP crown tab, six sample gifts on the first page and
         * four on the second, a balance of 1000, gift ids shown and the first tab active.
         */
        fun preview(): StreamGiftsListBSViewState {
            return StreamGiftsListBSViewState(
                tabViewStates = persistentListOf(
                    DgvgPagerTabViewState.preview(R.drawable.ic_gift_white),
                    DgvgPagerTabViewState.preview(R.drawable.ic_vip_crown)
                ),
                giftPagesList = persistentListOf(
                    persistentListOf(
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview()
                    ),
                    persistentListOf(
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview(),
                        StreamGiftWidgetViewState.preview()
                    )
                ),
                dateTimeUseCases = null,
                diamondsBalance = 1000,
                showGiftIds = true,
                isVipTabSelected = false
            )
        }
    }
}
