/*
 * Contract between the streams list screen and its view model. Compose reads the screen state,
 * while navigation events for opening a stream or a competition, and the promo banner id for
 * statistics, arrive as Rx streams. User input goes back through emitAction.
 */
package drug.vokrug.video.presentation.streamslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import drug.vokrug.video.presentation.streamslist.compose.StreamListActions
import drug.vokrug.video.presentation.streamslist.compose.StreamListScreenViewState
import io.reactivex.Flowable

interface IStreamsListViewModel {
    val showPreview: Boolean

    /**
     * The getter is composable, so this state can only be read from inside a composition.
     */
    @get:Composable
    val streamListViewState: State<StreamListScreenViewState>

    val openStreamFlow: Flowable<OpenStreamData>

    val openCompetitionFlow: Flowable<Unit>

    fun getViewStarted(): Boolean

    fun setViewStarted(value: Boolean)

    val streamListPromoBannerIdForStat: Flowable<String>

    fun setIsPortraitMode(isPortrait: Boolean)

    fun stopAvaPreload()

    fun emitAction(action: StreamListActions)
}
