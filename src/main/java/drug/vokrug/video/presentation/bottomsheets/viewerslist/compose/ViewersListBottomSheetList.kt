/*
 * Draws the viewer sheet's rows from viewState.listItems and turns every tap into a
 * StreamUsersIntent through emitAction. Paging is driven by the scroll state: a derived flag tells
 * whether the last row is on screen. An effect keyed on that flag and on the list size then sends
 * LoadNextViewersPage. The second argument of emitAction is a source tag, "viewers_list" when a
 * user row opens a mini profile and null for the other intents sent here.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import drug.vokrug.video.presentation.bottomsheets.viewerslist.StreamUsersIntent

/**
 * The rows of the viewers sheet, drawn by their kind. Reaching the last row asks for the next page
 * of viewers.
 */
@Composable
internal fun ViewersListBottomSheetList(
    viewState: ViewersListBottomSheetViewState,
    emitAction: (StreamUsersIntent, String?) -> Unit
) {
    val listState = rememberLazyListState()
    // derivedStateOf reads the layout info on every scroll frame, but readers recompose only when
    // the boolean flips.
    val lastRowShown by remember {
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // With 20 rows, a last visible index of 19 gives true and 18 gives false. An empty
            // list has no visible rows, so lastVisible is null and no page is asked for.
            lastVisible != null && lastVisible >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // The list size is also a key, so when a page arrives and the last row is still on screen the
    // effect restarts and asks again. If the size stays the same while the row stays shown, no
    // second request is sent.
    LaunchedEffect(lastRowShown, viewState.listItems.size) {
        if (lastRowShown) emitAction(StreamUsersIntent.LoadNextViewersPage, null)
    }
    LazyColumn(state = listState, modifier = Modifier.fillMaxWidth()) {
        // No item key is given, so rows are matched by their position in the list.
        items(viewState.listItems) { item ->
            when (item) {
                is ViewersListBottomSheetItemViewState.UserHorizontalList ->
                    UsersHorizontalListItem(item.users) { _, userId ->
                        emitAction(StreamUsersIntent.ShowUserMiniProfile(userId), "viewers_list")
                    }
                is ViewersListBottomSheetItemViewState.ViewerTypeTitle ->
                    ViewersListBottomSheetViewerTypeTitle(item) {
                        // The title row's tap opens the moderators info sheet and sends no source
                        // tag.
                        emitAction(StreamUsersIntent.ShowModeratorsInfoBS, null)
                    }
                is ViewersListBottomSheetItemViewState.ViewerItem ->
                    ViewersListBottomSheetViewerItem(item, emitAction)
                is ViewersListBottomSheetItemViewState.ModeratorItem ->
                    ViewersListBottomSheetModeratorItem(item, emitAction)
                is ViewersListBottomSheetItemViewState.NoViewersOrModersPlaceholder ->
                    ViewersListBottomSheetNoViewersOrModersPlaceholder(item)
                is ViewersListBottomSheetItemViewState.NoModersAndViewers ->
                    ViewersListBottomSheetNoModersAndViewersItem(
                        emitAction,
                        Modifier
                            .fillParentMaxWidth()
                            .padding(vertical = 40.dp)
                    )
                is ViewersListBottomSheetItemViewState.Divider ->
                    ViewersListBottomSheetDivider(Modifier.padding(top = 16.dp))
            }
        }
    }
}
