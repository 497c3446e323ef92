/*
 * Contract for the viewers-list view model: the UI reads state through a composable getter, sends
 * intents tagged with a source string, and receives navigation, toasts and per-user action args as
 * RxJava streams.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import drug.vokrug.video.presentation.bottomsheets.viewerslist.compose.ViewersListBottomSheetViewState

interface IStreamUsersViewModel {

    @Composable
    fun getViewState(): State<ViewersListBottomSheetViewState>

    fun clear()

    fun execute(intent: StreamUsersIntent, source: String)

    fun setStreamId(streamId: Long)

    fun getActionFlow(): io.reactivex.Flowable<StreamUserNavigationAction>

    fun getShowToastFlow(): io.reactivex.Flowable<String>

    fun getStreamerUserListItemArgs(userId: Long): io.reactivex.Maybe<StreamUserActionsBSArgs>

    fun showUserNavigationInfo(): io.reactivex.Flowable<StreamUsersNavigationIntent>
}
