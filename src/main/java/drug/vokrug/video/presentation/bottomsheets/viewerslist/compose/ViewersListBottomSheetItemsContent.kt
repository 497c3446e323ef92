/*
 * Renders one row of the viewers list bottom sheet inside a lazy list: it is called with the lazy
 * item scope and an index, reads the item at that index from the items list and picks the
 * composable that matches the item's type. The same emitAction callback is handed to the header
 * list, title, viewer and moderator rows, so their user actions go back to whoever built this
 * object.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Draws the viewers list item at the given index according to its type.
 */
class ViewersListBottomSheetItemsContent(
    private val items: List<ViewersListBottomSheetItemViewState>,
    private val emitAction: (ViewersListBottomSheetViewAction) -> Unit,
) : Lambda<Unit>(4), @Composable LazyItemScope.(Int) -> Unit {

    @Suppress("LongMethod")
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        when (val item = items[index]) {
            is ViewersListBottomSheetItemViewState.UserHorizontalList -> {
                UsersHorizontalListItem(items = item.users, emitAction = emitAction)
            }
            is ViewersListBottomSheetItemViewState.ViewerTypeTitle -> {
                ViewersListBottomSheetViewerTypeTitle(
                    item = item,
                    emitAction = emitAction
                )
            }
            is ViewersListBottomSheetItemViewState.ViewerItem -> {
                ViewersListBottomSheetViewerItem(
                    viewer = item,
                    emitAction = emitAction
                )
            }
            is ViewersListBottomSheetItemViewState.ModeratorItem -> {
                ViewersListBottomSheetModeratorItem(
                    moderator = item,
                    emitAction = emitAction
                )
            }
            is ViewersListBottomSheetItemViewState.NoViewersOrModersPlaceholder -> {
                // The placeholder receives only the item and no emitAction, so it cannot send
                // actions.
                ViewersListBottomSheetNoViewersOrModersPlaceholder(item)
            }
            is ViewersListBottomSheetItemViewState.NoModersAndViewers -> {
                // An empty Box with a bare Modifier has no content and no size, so this row takes
                // up no space.
                androidx.compose.foundation.layout.Box(modifier = androidx.compose.ui.Modifier) {}
            }
            is ViewersListBottomSheetItemViewState.Divider -> {
                // The 16 dp top padding separates the divider from the row above it.
                ViewersListBottomSheetDivider(
                    modifier = Modifier.padding(top = 16.dp),
                )
            }
        }
    }
}
