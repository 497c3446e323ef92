/*
 * Holds the state of the viewers list bottom sheet: a ready-to-show amount string and the ordered
 * rows the list draws. The companion object gives an empty starting state and a filled sample for
 * previews.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Being a data class, two states with equal amount and equal items compare equal.
 */
data class ViewersListBottomSheetViewState(
    val amount: String,
    val listItems: ImmutableList<ViewersListBottomSheetItemViewState>
) {
    companion object {
        /**
         * Starts with no rows, so the list draws nothing until real data replaces this state.
         */
        fun initial(): ViewersListBottomSheetViewState {
            return ViewersListBottomSheetViewState(
                amount = "",
                listItems = persistentListOf()
            )
        }

        /**
         * The amount "5" matches the five person rows (two moderators, three viewers), which sit
         * under their two title rows for seven items in all; ids 0 to 4 are distinct.
         */
        fun preview(): ViewersListBottomSheetViewState = ViewersListBottomSheetViewState(
            amount = "5",
            listItems = persistentListOf(
                ViewersListBottomSheetItemViewState.ViewerTypeTitle.previewModers(),
                ViewersListBottomSheetItemViewState.ModeratorItem.preview(
                    id = 0,
                    name = "Модератор 3000"
                ),
                ViewersListBottomSheetItemViewState.ModeratorItem.preview(
                    id = 1,
                    name = "Мистер Модератор"
                ),
                ViewersListBottomSheetItemViewState.ViewerTypeTitle.previewViewer(),
                ViewersListBottomSheetItemViewState.ViewerItem.preview(
                    id = 2,
                    name = "Петр Платонович"
                ),
                ViewersListBottomSheetItemViewState.ViewerItem.preview(
                    id = 3,
                    name = "Иван Иванов"
                ),
                ViewersListBottomSheetItemViewState.ViewerItem.preview(
                    id = 4,
                    name = "Вупи Голдберг"
                ),
            )
        )
    }
}
